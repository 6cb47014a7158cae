/*
 * Stores the received lineup prediction data, which may be null, on the presenter. It then
 * refreshes the presenter's state and passes the data to the listener, if one is set.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import kotlin.jvm.internal.Lambda

class LineupPredictionLambda(val owner: LineupPresenter) : Lambda<Unit>(1), Function1<LineupPredictionData?, Unit> {
    /**
     * Never assigned, so the listener step is skipped.
     */
    val callback: LineupPresenter.LineupListener? = null

    override fun invoke(p1: LineupPredictionData?) {
        val d = p1
        owner.setLineupPrediction(d)
        owner.updateState()
        if (callback != null) callback.onPrediction(d)
    }
}
