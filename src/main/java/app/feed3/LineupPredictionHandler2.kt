/*
 * Success callback for one lineup prediction. It stores the result on the presenter and lets it
 * update its state before the listener receives the same data.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionHandler2(
        private val manager: LineupPresenter,
        private val listener: LineupPresenter.LineupListener
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val result = res as LineupPredictionData
            manager.setLineupPrediction(result)
            manager.updateState()
            listener.onPrediction(result)

    }
}
