/*
 * Stores a new score prediction on the predictor, refreshes its state, then tells the callback it
 * succeeded.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionSetter(
    private val predictor: MatchPredictor,
    private val listener: MatchPredictor.PredictionCallback
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val prediction = carrier as ScorePredictionData?
        predictor.prediction = prediction
        // State is refreshed before onSuccess, so the callback sees the updated predictor.
        predictor.updateState()
        listener.onSuccess()
    }
}
