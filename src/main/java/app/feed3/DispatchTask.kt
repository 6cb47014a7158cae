/*
 * Runs one of two actions chosen by kind. Kind 0 updates the MatchPredictor's state and then calls
 * a() on the emitter. Any other kind logs and drops the finished request for a match id from the
 * cache's pending requests.
 */
package app.feed3

import android.util.Log
import app.cache.StatsFeedCache
import io.reactivex.ObservableEmitter
import functions.ActionCallback

class DispatchTask(
    private val kind: Int,
    private val target: Any,
    private val owner: Any
) : ActionCallback {

    override fun run() {
        if (kind == 0) {
            // target and owner must hold the types this kind expects; a mismatch throws
            // ClassCastException.
            val matchPredictor = target as MatchPredictor
            val emitter = owner as ObservableEmitter<*>
            matchPredictor.updateState()
            (emitter as pc.d_2.a_2<*>).a()
        } else {
            val matchId = target as String
            val cache = owner as StatsFeedCache
            Log.d("Cleanup", "Removing completed request for matchId: $matchId")
            cache.pendingRequests.remove(matchId)
        }
    }
}
