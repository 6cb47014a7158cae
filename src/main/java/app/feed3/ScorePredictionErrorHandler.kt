/*
 * Ignores the error, refreshes the MatchPredictor's state, then emits false and calls a() on the
 * emitter.
 */
package app.feed3

import callbacks.Callbacks

class ScorePredictionErrorHandler(private val viewModel: MatchPredictor, private val emitter: Callbacks.Emitter<Boolean>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.updateState()
        emitter.b(false)
        emitter.a()
    }
}
