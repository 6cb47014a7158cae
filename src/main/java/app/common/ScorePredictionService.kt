package app.common

import app.net.ResponseHandler

/**
 * Response handler for the prediction loads: nothing listens for their status, so responses pass
 * unread (LineupPredictionService and WbaRequestConfig are this class too).
 */
class ScorePredictionService : ResponseHandler {
    override fun handle(response: tf.f0_2) {
    }
}
