package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

/**
 * Hands a loaded line-up prediction list to the listener. A null listener skips the call.
 */
class ListCallbackForwarder(predictionListener: PredictionManager.LineupPredictionListener?) : Function1<List<LineupPredictionData>?, Unit> {
    val listener: PredictionManager.LineupPredictionListener? = predictionListener

    override fun invoke(p1: List<LineupPredictionData>?) {
        listener?.onLineupPredictions(p1!!)
    }
}
