/*
 * Sets a quiz item's video play button from a permission outcome: GRANTED hides it, and any other
 * result or an error shows it.
 */
package app.ui

import android.view.View
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.quiz.QuizCarouselAdapter

class ImagePermissionListener(
    private val viewHolder: QuizCarouselAdapter.QuizItemViewHolder
) : PermissionCallback {
    override fun onResult(result: PermissionResult?) {
        val isPermissionGranted = result!! == PermissionResult.GRANTED
        viewHolder.videoPlayButton.visibility = if (isPermissionGranted) View.GONE else View.VISIBLE
    }

    override fun onError() {
        viewHolder.videoPlayButton.visibility = View.VISIBLE
    }
}
