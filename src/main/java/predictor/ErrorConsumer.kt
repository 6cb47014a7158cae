package predictor

import android.view.View
import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity

/**
 * A failed load leaves the list as it was, shows the empty view and hides the progress bar.
 */
class ErrorConsumer(private val activity: MatchPredictorListActivity) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        activity.noContentView?.visibility = View.VISIBLE
        activity.progressBarView?.visibility = View.GONE
    }
}
