/*
 * Updates view state after data changes. Id 0 refreshes a MatchPredictor's outcome code. Any other
 * id shows or hides the activity's empty-state view and hides its progress bar.
 */
package app.feed3

import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity
import functions.ActionCallback

class VisibilityRunnable(private val source: Any, private val id: Int) : ActionCallback {
    public override fun run() {
        if (id == 0) {
            val predictor = source as MatchPredictor?
            predictor!!.updateState()
        } else {
            val activity = source as MatchPredictorListActivity?
            MatchPredictorListActivity.DEFAULT_POSITION
            // 8 and 0 are View.GONE and View.VISIBLE. With items, the no-content view is hidden,
            // otherwise it is shown. A null view is skipped.
            if (activity!!.adapter!!.itemCount > 0) {
                val noContentView = activity.noContentView
                if (noContentView != null) {
                    noContentView.setVisibility(8)
                }
            } else {
                val noContentView = activity.noContentView
                if (noContentView != null) {
                    noContentView.setVisibility(0)
                }
            }
            // The progress bar is hidden whether or not the adapter has items.
            val progressBarView = activity.progressBarView
            if (progressBarView != null) {
                progressBarView.setVisibility(8)
            }
        }
    }
}
