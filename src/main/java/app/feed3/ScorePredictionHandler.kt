/*
 * Stores the received ScorePredictionData as the MatchPredictor's prediction, refreshes its state,
 * then emits true and calls a() on the emitter; other argument types fail the cast.
 */
package app.feed3

import callbacks.Callbacks
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionHandler(private val viewModel: MatchPredictor, private val emitter: Callbacks.Emitter<Boolean>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.prediction = (p1 as ScorePredictionData)
        viewModel.updateState()
        emitter.b(true)
        emitter.a()
    }
}
