/*
 * Passes a failure on as the error of a score prediction emitter, skipping emitters already
 * disposed.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionErrorFunction
    // send any errors down the chain
    (val emitter : ObservableEmitter<ScorePredictionData>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A null or non-Throwable argument makes this cast throw.
        val throwable = p1 as Throwable

        if (!emitter.isDisposed()) {
            emitter.onError(throwable)
        }

    }
}
