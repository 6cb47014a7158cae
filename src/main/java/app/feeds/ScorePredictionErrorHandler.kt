/*
 * Passes a failed score-prediction request's error to the emitter when it is not disposed, then
 * calls onComplete in either case.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

internal class ScorePredictionErrorHandler(private val emitter: ObservableEmitter<ScorePredictionData>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!emitter.isDisposed)
            emitter.onError(error)
        emitter.onComplete()
    }
}
