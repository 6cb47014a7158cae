package app.feed3

import io.reactivex.ObservableEmitter

/**
 * Refreshes state and emits false before completing, as ScorePredictionErrorHandler does for a
 * MatchPredictor.
 */
class LineupPredictionErrorHandler(private val presenter: LineupPresenter, private val emitter: ObservableEmitter<Any>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.updateState()
        emitter.onNext(false)
        emitter.onComplete()
    }
}
