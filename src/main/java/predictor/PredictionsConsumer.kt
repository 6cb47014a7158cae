package predictor

import adapter.ListItem
import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity

/**
 * Shows the merged, sorted prediction rows in the screen's list; the visibility of the empty and
 * progress views is settled when the stream completes (VisibilityRunnable).
 */
class PredictionsConsumer(private val activity: MatchPredictorListActivity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val rows = value as List<ListItem?>
        activity.adapter?.setItems(rows)
        return null
    }
}
