/*
 * Handles a poll vote response: it stores the poll, records a PollVote for the chosen user id and
 * emits the poll, then completes. Both database writes run on fresh threads, so subscribers can
 * get the poll before the rows exist.
 */
package app.feeds

import storage.CartStorage as PreferenceUtils
import app.feeds.PollIdInsertRunnable as PollEntitySaveTask
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote

class PollEntitySuccess(
    private val emitter: ObservableEmitter<PollEntity>,
    private val repository: PollRepository,
    private val leagueId: Long,
    private val seasonId: Long,
    private val userId: String
) : (PollEntity?) -> Unit {
    override fun invoke(data: PollEntity?) {
        // A null response emits nothing but still completes the stream.
        if (data != null) {
            var uid = data.uid
            if (uid != null) {
                // Guest ids are remembered; a known user id takes the poll's place
                if (uid.startsWith("guest")) {
                    PreferenceUtils.putString(repository.context, "user_uuid", uid)
                }
                if (userId.isNotEmpty()) {
                    uid = userId
                }
            } else {
                // No uid in the response means the vote uses userId, even when it is empty.
                uid = userId
            }
            // PollIdInsertRunnable gets leagueId with the poll; its work is not awaited.
            Thread(PollEntitySaveTask(leagueId, repository, data)).start()
            if (leagueId != null && seasonId != null) {
                val vote = PollVote(leagueId, seasonId, uid)
                Thread { repository.database.pollDao().insertPollVote(vote) }.start()
            }
            emitter.onNext(data)
        }
        emitter.onComplete()
    }
}
