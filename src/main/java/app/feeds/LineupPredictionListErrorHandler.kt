/*
 * Forwards a failed lineup-prediction list request to its emitter as an error, unless the emitter
 * has already been disposed.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

internal class LineupPredictionListErrorHandler(private val emitter: ObservableEmitter<List<LineupPredictionData>>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!emitter.isDisposed)
            emitter.onError(error)
    }
}
