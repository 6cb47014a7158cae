/*
 * Error callback for the quizzes screen: the empty view is shown only when the message is exactly
 * feed_error_404, and the loading bar is hidden for every error.
 */
package app.handlers

import android.view.View
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity

class QuizzesErrorHandler(
    private val activity: QuizzesActivity
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val notFound = error.message == "feed_error_404"
        if (notFound) {
            activity.noContentView?.visibility = View.VISIBLE
        }
        activity.progressBarContainer?.visibility = View.GONE
    }

}
