/*
 * Installs a vote click listener on a poll choice view when this Runnable runs, passing the view
 * holder, owning binder, poll id, choice and both callbacks straight into a PollVoteClickListener.
 */
package app.ui

import android.widget.LinearLayout
import app.feed3.PollController
import app.garbefen.MatchCenterAdapter.PollViewHolder
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice

/**
 * The binder runnable for poll vote click listener.
 */
class PollClickBinder(
        val pollElementView: Ref.ObjectRef<LinearLayout>,
        val viewHolder: PollViewHolder,
        val owner: PollItemBinder,
        val pollId: Long,
        val choice: FieldCcPollsChoice,
        val responseCallback: PollController.PollResultsCallback?,
        val onPollVoteResponseListener: PollController.VoteStatusCallback
) : Runnable {

    override fun run() {
        // The view is read from the ref at run time, so the listener goes on whatever view the ref
        // holds when run executes, not the one it held when this binder was built.
        pollElementView.element.setOnClickListener(
                PollVoteClickListener(
                        viewHolder,
                        owner,
                        pollId,
                        choice,
                        responseCallback,
                        onPollVoteResponseListener
                )
        )
    }
}
