/*
 * On click, hides the view holder's play button and then starts the owner's video player with the
 * stored answer.
 */
package app.ui

import android.view.View
import app.commentary.CommentaryAdapter

internal class DismissClickListener(
    private val holder: CommentaryAdapter.CommentaryViewHolder,
    private val owner: MatchMediaBinder,
    private val answer: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.playButton.visibility = View.GONE
        owner.streamLauncher.startVideoPlayer(answer)
    }
}
