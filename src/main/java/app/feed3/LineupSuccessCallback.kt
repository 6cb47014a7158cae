/*
 * Success callback that passes a loaded list of lineup predictions to the listener. With no
 * listener the result is dropped.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupSuccessCallback(private val listener: PredictionManager.LineupPredictionListener?) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val predictions = res as List<LineupPredictionData>?
        listener?.onLineupPredictions(predictions!!)
    }
}
