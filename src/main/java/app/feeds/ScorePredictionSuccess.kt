/*
 * Tags a loaded score prediction with the user id, stores it on a new thread and emits it; the
 * stream then completes, even for null.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionSuccess(
    private val emitter: ObservableEmitter<ScorePredictionData>,
    private val repository: ScorePredictionRepository,
    private val userId: String
) : (ScorePredictionData?) -> Unit {
    override fun invoke(data: ScorePredictionData?) {
        if (data != null) {
            data.user_id = userId; data.initMatch_id_user_id()
            // The insert runs after both assignments, so the stored row carries this user's id; it
            // is not awaited before onNext.
            Thread { repository.database.scorePredictionDao().insert(data) }.start()
            emitter.onNext(data)
        }
        emitter.onComplete()
    }
}
