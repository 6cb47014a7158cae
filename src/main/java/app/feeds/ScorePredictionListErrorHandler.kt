/*
 * Forwards a failed score-prediction list request to its emitter as an error, unless the emitter
 * has already been disposed.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

internal class ScorePredictionListErrorHandler(private val emitter: ObservableEmitter<List<ScorePredictionData>>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!emitter.isDisposed)
            emitter.onError(error)
    }
}
