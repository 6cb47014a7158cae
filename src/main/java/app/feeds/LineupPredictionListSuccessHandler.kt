/*
 * Handles a successful lineup-prediction list response. Each entry gets the user id and then
 * initMatch_id_user_id, the list is saved on a background thread, and it is emitted before the
 * stream completes.
 */
package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionDataList

internal class LineupPredictionListSuccessHandler(
    private val emitter: ObservableEmitter<List<LineupPredictionData>>,
    private val repository: LineupPredictionRepository,
    private val userId: String
) : (LineupPredictionDataList?) -> Unit {
    override fun invoke(feed: LineupPredictionDataList?) {
        feed?.lineupPredictionDataList?.let {
            for (lineupPrediction in it) {
                lineupPrediction.user_id = userId
                lineupPrediction.initMatch_id_user_id()
            }
            // The insert runs on a new thread that is never joined, so the list is usually emitted
            // before it is stored.
            Thread { repository.database.lineupPredictionDao().insertAll(it) }.start()
        }
        feed?.lineupPredictionDataList?.apply {
            emitter.onNext(this)
        }
        // Completion is sent even when the feed or its list is null, which ends the stream with no
        // value.
        emitter.onComplete()
    }
}
