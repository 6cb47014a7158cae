/*
 * Processes a poll with its votes. It computes result percentages and, if the current user voted,
 * marks their choice and tells the listener the poll is active. It then publishes the results to
 * the subject.
 */
package app.feed3

import app.feed3.PollController.PollActiveCheckListener as PollActionListener
import ud.a_2 as BehaviorSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote

class PollCheckFunction(private val repository: PollController, private val userId: String, private val resultSubject: BehaviorSubject<List<PollResult>>, private val checkListener: PollActionListener) : Function1<PollEntityAndVote?, Unit> {
    override operator fun invoke(pollEntityAndVote: PollEntityAndVote?): Unit {
        var userVote: PollVote? = null
        val pollResults: List<PollResult>? = pollEntityAndVote?.pollEntity?.pollResults
        if (pollEntityAndVote != null) {
            val pollVoteList = pollEntityAndVote.pollVoteList
            if (pollVoteList != null && pollVoteList.size > 0) {
                // Every vote is checked, so if the user appears more than once, the last matching
                // vote wins.
                for (vote in pollVoteList) {
                    if (vote.user_id.equals(userId)) {
                        userVote = vote
                    }
                }
            }
        }
        // Without results nothing is published or reported, even when the user has voted.
        if (pollResults != null) {
            repository.computePercentages(pollResults)
            if (userVote != null) {
                val choiceId = userVote.choice_id
                // A vote with a null choice still leads to results being published, but
                // onPollActive is not called.
                if (choiceId != null) {
                    repository.setUserChoice(choiceId.toLong(), pollResults)
                    checkListener.onPollActive()
                }
            }
            resultSubject.onNext(pollResults)
        }
        return Unit
    }
}
