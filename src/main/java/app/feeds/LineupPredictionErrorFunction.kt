/*
 * Passes a failure on as the error of a lineup prediction emitter, skipping emitters already
 * disposed.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionErrorFunction
    // send any errors down the chain
    (val emitter : ObservableEmitter<LineupPredictionData>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A null or non-Throwable argument makes this cast throw.
        val throwable = p1 as Throwable

        if (!emitter.isDisposed()) {
            emitter.onError(throwable)
        }

    }
}
