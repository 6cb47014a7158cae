/*
 * Handles a successful score-prediction list response. Each entry gets the user id and then
 * initMatch_id_user_id, the list is saved on a background thread, and it is emitted before the
 * stream completes.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionDataListFeed

internal class ScorePredictionListSuccessHandler(
    private val emitter: ObservableEmitter<List<ScorePredictionData>>,
    private val repository: ScorePredictionRepository,
    private val userId: String
) : (ScorePredictionDataListFeed?) -> Unit {
    override fun invoke(feed: ScorePredictionDataListFeed?) {
        feed?.scorePredictionDataList?.let {
            for (scorePrediction in it) {
                scorePrediction.user_id = userId
                scorePrediction.initMatch_id_user_id()
            }
            // The insertAll runs on a new thread that is never joined, so the list is usually
            // emitted before it is stored.
            Thread { repository.database.scorePredictionDao().insertAll(it) }.start()
        }
        feed?.scorePredictionDataList?.apply {
            emitter.onNext(this)
        }
        // Completion is sent even when the feed or its list is null, which ends the stream with no
        // value.
        emitter.onComplete()
    }
}
