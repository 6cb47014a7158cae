/*
 * Success callback for a score prediction. It stores the prediction on the MatchPredictor and lets
 * it update its state before calling the callback, so the callback sees the updated predictor.
 */
package app.feed3

import app.ui.PredictorCallback
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionSetter2(private val predictor: MatchPredictor,private val callback: PredictorCallback) : (Any?) -> Unit {
        override fun invoke(res: Any?) {
                val prediction = res as ScorePredictionData
                predictor.prediction = prediction
                predictor.updateState()
                callback.onSuccess()
        }
}
