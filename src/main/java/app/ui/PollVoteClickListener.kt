/*
 * Handles a tap on a poll choice by showing the holder's spinner, finding the poll's store by id,
 * working out which user id to send and submitting the vote. Authenticated sessions first request
 * a token and send it as a bearer header, while other sessions submit with an empty authorization
 * string. Results and vote status go to the two callbacks passed in.
 */
package app.ui

import android.view.View
import app.garbefen.MatchCenterAdapter as ContentAdapter
import storage.CartStorage as PreferenceStore
import app.feed3.PollController
import callbacks.Callbacks
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import rxschedulers.SchedulerProvider

class PollVoteClickListener(
    private val pollItemHolder: ContentAdapter.PollViewHolder,
    private val pollAdapter: PollItemBinder,
    private val pollId: Long,
    private val choice: FieldCcPollsChoice,
    private val listener: PollController.PollResultsCallback?,
    private val voteResponseListener: PollController.VoteStatusCallback
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener: PollController.PollResultsCallback? = listener
        val holder: ContentAdapter.PollViewHolder = pollItemHolder
        val choice: FieldCcPollsChoice = choice
        val voteResponseListener: PollController.VoteStatusCallback = voteResponseListener
        // The spinner is shown before the store lookup, so if pollStore has no entry for pollId
        // nothing else happens after this.
        val voteIndicator: View = holder.spinnerContainer
        voteIndicator.visibility = View.VISIBLE


        pollAdapter.pollStore[pollId]?.let { store ->
            val pollId = store.pollId
            val optionId = choice.id

            val ctx = store.context
            var userId     = PreferenceStore.getString(ctx, "user_id")
            var userUuid   = PreferenceStore.getString(ctx, "user_uuid")
            // Without a user id, fall back to the stored UUID (reset if unset)
            if (userId == "none_1@") {
                if(userUuid == "none_1@") {
                    userUuid = ""
                    PreferenceStore.putString(ctx, "user_uuid", "")
                }
                userId = userUuid
            }
            var session_result = store.localRepository
            // If the token request fails, the vote is not sent and the status callback gets 0.
            // choice.id must not be null, because the !! here and below throws otherwise.
            if (session_result != null && session_result.isAuthenticated()) {
                session_result.requestToken().p(SchedulerProvider.background)
                    .c(
                        ConsumerObserver(
                            { token ->
                                store.submitVote(pollId, optionId!!, userId, userId, "Bearer ${(token as AuthToken).accessToken}", listener, voteResponseListener)
                            },
                            { error ->
                                voteResponseListener.onStatus(0)
                            },
                            Callbacks.defaultAction
                        )
                    )
            } else {
                // The same user id fills both id arguments on this path and on the token path
                // above.
                store.submitVote(pollId, optionId!!, userId, userId, "", listener, voteResponseListener)
            }
        }
    }


}
