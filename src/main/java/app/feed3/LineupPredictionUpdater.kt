/*
 * Applies a new lineup prediction: stores it on the presenter, refreshes the state, then passes it
 * to the listener if there is one.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionUpdater(
    private val presenter: LineupPresenter,
    private val listener: LineupPresenter.LineupListener?
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val prediction = carrier as LineupPredictionData?
        presenter.setLineupPrediction(prediction)
        // State is refreshed before the listener call, so the listener sees a presenter that
        // already reflects the prediction. A null prediction is stored and passed on as it is.
        presenter.updateState()
        if (listener != null) listener.onPrediction(prediction)
    }
}
