/*
 * Stores a received poll list on a new thread, emits it, then completes; a null list just
 * completes.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollListSuccess(
    private val emitter: ObservableEmitter<List<PollEntity>>,
    private val repository: PollRepository
) : (List<PollEntity>?) -> Unit {
    override fun invoke(data: List<PollEntity>?) {
        if (data != null) {
            // The insert is not awaited, so the emitted list may reach subscribers before it is
            // stored.
            Thread { repository.database.pollDao().insertPolls(data) }.start()
            emitter.onNext(data)
        }
        emitter.onComplete()
    }
}
