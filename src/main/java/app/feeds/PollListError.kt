/*
 * Forwards a poll list failure to the emitter, but only while the subscriber has not disposed.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollListError(private val emitter: ObservableEmitter<List<PollEntity>>) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (!emitter.isDisposed) emitter.onError(t)
    }
}
