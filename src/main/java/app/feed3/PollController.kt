/*
 * Wraps one PollData for the poll UI: it computes whole-number vote shares, marks the user's
 * choice and submits votes. The constructor gets the shared PollRepository and AuthSession,
 * creating them on first use. For an active or pending poll, it also adds the poll id to the
 * repository's pendingPollIds while holding that repository's lock. Results reach callers in two
 * ways: loadResults processes the poll's own results, and submitVote processes the results the
 * server returns. Both use the same two helpers.
 */
package app.feed3

import android.annotation.SuppressLint
import android.content.Context
import app.net.ResponseHandler
import tf.f0_2 as FeedEvent
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote
import app.feeds.PollRepository
import app.feeds.PollFetchSubscribe as PollVoteSource
import app.session.AuthSession
import kotlin.math.roundToInt

class PollController(val context: Context, val pollData: PollData) {

    /**
     * Taken from the shared PollRepository.instance. While this is null, submitVote does nothing.
     */
    val pollRepository: PollRepository?
    val localRepository: AuthSession?
    val pollId: Long

    init {
        // Double-checked locking on the class object stops two controllers built at the same time
        // from creating two repositories.
        if (PollRepository.instance == null) {
            synchronized(PollRepository::class.java) {
                if (PollRepository.instance == null) {
                    PollRepository.instance = PollRepository(context)
                }
            }
        }
        pollRepository = PollRepository.instance
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        localRepository = AuthSession.instance

        pollId = pollData.nid.toLong()

        // Track as pending if active
        if (isActive() && pollRepository != null) {
            synchronized(pollRepository.lock) {
                // The id goes into the repository-wide set under its lock because every controller
                // built for an active poll adds to the same set.
                pollRepository.pendingPollIds.add(pollId)
            }
        }
    }

    /**
     * Calculates percentage distribution for results
     */
    fun computePercentages(results: List<PollResult>) {
        // Each share is rounded separately and written into the results in place, so the shares
        // need not add up to 100. Votes [3, 1, 0] give 75, 25, 0, but [1, 1, 1] give 33 each, 99
        // in total.
        val votes = results.map { it.votes }.toIntArray()
        val totalVotes = votes.sum()
        for (i in results.indices) {
            // A result without votes, or a poll without any votes, gets 0%
            val share = if (votes[i] == 0 || totalVotes == 0) {
                0.0
            } else {
                (votes[i].toDouble().div(totalVotes.toDouble())) * 100.0
            }
            // roundToInt rounds a half upward, so 1 vote out of 8 (12.5%) is stored as 13.
            results[i].percentage = share.roundToInt()
        }
    }

    /**
     * Sets user choice on the results
     */
    fun setUserChoice(choiceId: Long?, results: List<PollResult>) {
        // Only the first result whose id equals choiceId is marked. A null choiceId, or one that
        // matches no result, leaves every result unchanged.
        if (choiceId != null) {
            for (i in results.indices) {
                if (results[i].id == choiceId) {
                    results[i].user_choice_id = choiceId
                    break
                }
            }
        }
    }

    /**
     * Loads and processes poll results
     */
    fun loadResults(pollVote: PollVote?, resultBehaviorSubject: ud.a_2<List<PollResult>>) {
        val pollData = this.pollData
        // Reads the results already held in the PollData rather than fetching them. When they are
        // null, nothing is handed to resultBehaviorSubject.
        val results = pollData.pollResults
        if (results != null) {
            computePercentages(results)
            // Without a stored vote, the results still go out with their percentages but with no
            // user choice marked.
            pollVote?.let { setUserChoice(it.choice_id, results) }
            resultBehaviorSubject.b(results)
        }
    }

    /**
     * Checks if poll is currently active
     */
    fun isActive(): Boolean {
        val status = pollData.fieldCcStatus
        // Any status other than these two counts as inactive, and the constructor uses this check
        // to decide whether to register the poll as pending.
        return status.equals("active") || status.equals("pending")
    }

    /**
     * Submits a poll vote and reports the updated results or a status code.
     */
    @SuppressLint("CheckResult")
    fun submitVote(
        pollNid: Long,
        choiceId: Long,
        user_id: String,
        userUuid: String,
        token: String,
        callback: PollResultsCallback?,
        statusCallback: VoteStatusCallback?
    ) {
        val repository = pollRepository
        // When pollRepository is null the call returns without invoking either callback. Otherwise
        // any stream error is reported as status 700.
        if (repository != null) {
            // The vote request runs inside PollVoteSource when the Observable is subscribed. Its
            // status responses reach statusCallback through StatusResponseAdapter, apart from the
            // results path below.
            val vote: Observable<PollEntity> = Observable.create(
                PollVoteSource(
                    repository,
                    StatusResponseAdapter(statusCallback),
                    token,
                    pollNid,
                    choiceId,
                    userUuid,
                    user_id
                )
            )
            val ioScheduler = td.a_2.c
            vote.subscribeOn(ioScheduler).observeOn(td.a_2.b)
            // The success path processes the server's results the same way loadResults does, marks
            // the submitted choiceId, and reports withUserChoice as true.
            vote.subscribeOn(ioScheduler)
                .observeOn(fc.a_2.a())
                .subscribe(
                    { entity: PollEntity? ->
                        val updatedResults = entity?.pollResults
                        // A response without results triggers neither callback.
                        if (updatedResults != null) {
                            computePercentages(updatedResults)
                            setUserChoice(choiceId, updatedResults)
                            callback?.onResults(updatedResults, true)
                        }
                    },
                    {
                        // Error handling
                        statusCallback?.onStatus(700) // Custom error code
                    }
                )
        }
    }

    /**
     * Forwards the status code of a vote response to the callback
     */
    class StatusResponseAdapter(val callback: VoteStatusCallback?) : ResponseHandler {
        /**
         * Passes the event's d value on unchanged, or null when the event itself is null.
         */
        override fun handle(feedEvent: FeedEvent?) {
            val code = feedEvent?.d
            callback?.onStatus(code)
        }
    }

    /**
     * Callback interface for poll results
     */
    interface PollResultsCallback {
        fun onResults(results: List<PollResult>, withUserChoice: Boolean)
    }

    /**
     * Callback interface for vote status
     */
    interface VoteStatusCallback {
        fun onStatus(statusCode: Int?)
    }

    /**
     * Callback interface for poll active check
     */
    interface PollActiveCheckListener {
        /**
         * TaskRunner calls onPollInactive for any task id other than 0.
         */
        fun onPollActive()
        fun onPollInactive()
    }
}
