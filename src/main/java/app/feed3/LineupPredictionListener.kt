/*
 * Turns lineup predictions into match list items and passes them to the emitter through b() and
 * then a(); on error only a() is called.
 */
package app.feed3

import adapter.ListItem
import app.feed5.MatchItem
import io.reactivex.m_2
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

/**
 * Reacts on incoming prediction data.
 */
class LineupPredictionListener(results: ArrayList<ListItem>, emitter: pc.d_2.a_2<List<ListItem>>, val repository: MatchChatStore): PredictionManager.LineupPredictionListener {
    val results: MutableList<ListItem> = results
    val emitter: m_2<List<ListItem>> = emitter

    override fun onLineupPredictions(lineupPredictionDataList: List<LineupPredictionData>) {
        // The shared results list is emptied first, so each batch replaces the previous items
        // instead of adding to them.
        results.clear()

        lineupPredictionDataList.forEach { item ->
            val id = item.id

            // A prediction is skipped when its id is null, matchViewModel is null, or findMatch
            // returns nothing; an empty input still sends an empty list.
            if (id != null) {
                val match = repository.matchViewModel?.findMatch(id)

                if (match != null) {
                    val matchItem = MatchItem(match)

                    results.add(matchItem)
                }
            }
        }

        emitter.b(results)
        emitter.a()
    }

    override fun onError() {
        emitter.a()
    }
}
