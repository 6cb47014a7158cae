/*
 * Receives a score prediction list from PredictionManager and turns it into match rows. Each
 * prediction with an id is looked up in the owner's MatchViewModel and wrapped in a
 * MatchDetailItem. The shared predictions list is refilled, emitted once, and then the emitter is
 * completed.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.ObservableEmitter
import app.feed5.MatchDetailItem
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/** Maps score predictions to match items and forwards them to the emitter */
class ScorePredictionListCallback(
    val predictions: ArrayList<ListItem>,
    val emitter: ObservableEmitter<List<ListItem>>,
    val owner: PredictionManager
) : PredictionManager.ScorePredictionListener {

    override fun onScorePredictions(scorePredictionDataList: List<ScorePredictionData>) {
        predictions.clear()
        val count = scorePredictionDataList.size
        for (i in 0 until count) {
            val id = scorePredictionDataList[i].id
            // A prediction is skipped silently if it has no id, if the owner has no
            // MatchViewModel, or if its match is not found.
            if (id != null) {
                val mvRef = owner.matchViewModel
                val mvm: MatchViewModel? = if (mvRef != null) mvRef else null
                val match: Match? = mvm?.findMatch(id)
                if (match != null) {
                    predictions.add(MatchDetailItem(match))
                }
            }
        }
        val m = emitter
        // An empty list is still emitted here, unlike in MatchPollsMapper.
        m.onNext(predictions)
        m.onComplete()
    }

    override fun onError() {
        // Errors end the stream with no onNext and no onError, so subscribers simply see it
        // complete with no items.
        emitter.onComplete()
    }
}
