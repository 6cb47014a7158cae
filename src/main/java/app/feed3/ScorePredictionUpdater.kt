/*
 * Stores a score prediction on the predictor and refreshes its state. The callback field gets
 * onSuccess only when it is non-null.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionUpdater(private val predictor: MatchPredictor) : kotlin.Function1<Any?, Unit> {
    private val listener: MatchPredictor.PredictionCallback? = null
    override fun invoke(carrier: Any?) {
        val prediction = carrier as ScorePredictionData?
        predictor.prediction = prediction
        predictor.updateState()
        if (listener != null) {
            listener.onSuccess()
        }
    }
}
