package app.feed3

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

/**
 * Stores the stored lineup prediction and refreshes state before the emitter gets true, as
 * ScorePredictionHandler does for a MatchPredictor.
 */
class LineupPredictionResultHandler(private val presenter: LineupPresenter, private val emitter: ObservableEmitter<Any>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.setLineupPrediction(p1 as LineupPredictionData)
        presenter.updateState()
        emitter.onNext(true)
        emitter.onComplete()
    }
}
