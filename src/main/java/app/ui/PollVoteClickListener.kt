package app.ui

import android.view.View
import app.garbefen.ContentAdapter
import fl.PreferenceStore
import app.feed3.PollDataStore
import callbacks.Callbacks
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import rxschedulers.SchedulerProvider

/**
 * One instance per poll choice. A click submits that choice for pollId through the poll's store.
 */
class PollVoteClickListener(
    private val pollItemHolder: ContentAdapter.PollViewHolder,
    private val pollAdapter: PollAdapter,
    private val pollId: Long,
    private val choice: FieldCcPollsChoice,
    private val listener: PollDataStore.PollResultListener,
    private val voteResponseListener: PollAdapter.PollVoteResponseListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener: PollDataStore.PollResultListener = listener
        val holder: ContentAdapter.PollViewHolder = pollItemHolder
        val choice: FieldCcPollsChoice = choice
        val voteResponseListener: PollAdapter.PollVoteResponseListener = voteResponseListener
        val voteIndicator: View = holder.voteIndicator
        // Shown before the store lookup, so it appears even when no store is found.
        voteIndicator.visibility = View.VISIBLE


        // Only polls that have an entry in pollStore submit anything.
        pollAdapter.pollStore[pollId]?.let { store ->
            val pollId = store.pollId
            val optionId = choice.id

            val ctx = store.context
            var userId     = PreferenceStore.getString(ctx, "user_id")
            var userUuid   = PreferenceStore.getString(ctx, "user_uuid")
            // Without a user id, fall back to the stored UUID (reset if unset)
            if (userId == "none_1@") {
                // "none_1@" marks an unset value in both preferences. When both are unset, the
                // stored UUID is cleared and the vote goes out with an empty id.
                if(userUuid == "none_1@") {
                    userUuid = ""
                    PreferenceStore.putString(ctx, "user_uuid", "")
                }
                userId = userUuid
            }
            var session_result = store.session
            // For a logged-in session, every token delivered to the observer submits one vote.
            // Token errors go to onPollVoteError.
            if (session_result != null && session_result.isLoggedIn()) {
                session_result.tokenChanges().p(SchedulerProvider.background)
                    .c(
                        ConsumerObserver(
                            { token ->
                                store.submitVote(pollId, optionId!!, userId, userId, token, listener, voteResponseListener)
                            },
                            { error ->
                                voteResponseListener.onPollVoteError(error)
                            },
                            Callbacks.defaultAction
                        )
                    )
            } else {
                // choice.id must be non-null on both paths. The anonymous path sends an empty
                // token.
                store.submitVote(pollId, optionId!!, userId, userId, "", listener, voteResponseListener)
            }
        }
    }


}
