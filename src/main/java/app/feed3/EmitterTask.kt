/*
 * Either calls a() on an emitter (kind 0) or updates a MatchPredictor's state (any other kind), so
 * target's type must match kind.
 */
package app.feed3

import io.reactivex.ObservableEmitter
import functions.ActionCallback

class EmitterTask(
    private val target: Any,
    private val kind: Int
) : ActionCallback {

    override fun run() {
        if (kind == 0) {
            val emitter = target as ObservableEmitter<*>
            (emitter as pc.d_2.a_2<*>).a()
        } else {
            val matchPredictor = target as MatchPredictor
            matchPredictor.updateState()
        }
    }
}
