/*
 * Adapts an emitter to an RxJava Action, so an upstream completion also completes that emitter.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class EmitterCompleteAction(private val emitter: ObservableEmitter<ScorePredictionData>) : Action {
    override fun run() {
        emitter.onComplete()
    }
}
