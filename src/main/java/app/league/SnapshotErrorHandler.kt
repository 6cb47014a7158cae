/*
 * Passes stream failures on to the league snapshot emitter, and drops any failure that arrives
 * after the emitter is disposed.
 */
package app.league

import app.ranking.LeagueSnapshot
import callbacks.Callbacks
import io.reactivex.m_2

class SnapshotErrorHandler(emitter: Callbacks.CallbackEmitter<LeagueSnapshot.Result>) : (Throwable) -> Unit {
    
    /**
     * Stored as m_2 and cast back to CallbackEmitter before use.
     */
    private val emitter: m_2<LeagueSnapshot.Result> = emitter

    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Throwable) {
        val emitter = this.emitter as Callbacks.CallbackEmitter<LeagueSnapshot.Result>
        if (!emitter.isDisposed()) {
            emitter.onError(e)
        }
    }
}
