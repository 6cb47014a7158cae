/*
 * Stores received lineup prediction data in the presenter, refreshes its state, then hands the
 * same data to the listener.
 */
package app.feed3

import lineup.LineupPredictionCallback as LineupPredictionHandler
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupDataConsumer(val store: LineupPresenter, handler: LineupPredictionHandler) : Function1<LineupPredictionData, Unit> {
    val callback: LineupPresenter.LineupListener = handler

    override fun invoke(p1: LineupPredictionData) {
        val predictionData = p1
        // The listener is called only after setLineupPrediction and updateState have run.
        store.setLineupPrediction(predictionData)
        store.updateState()
        callback.onPrediction(predictionData)
    }
}
