package app.checkout

import android.view.View
import functions.ConsumerCallback
import de.galvovio.west_ham_united.ui.latest.LatestFragment

/**
 * caseId 0..18 expects a one-argument function as target; any other value expects a
 * LatestFragment. A mismatch throws ClassCastException.
 */
class ConsumerDispatcher(val target: Any, val caseId: Int): ConsumerCallback<Any?> {

    override fun accept(value: Any?) {
        when (caseId){
            in 0..18 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                target as LatestFragment
                val items = value as List<*>?
                if (items != null && items.isNotEmpty()) {
                    target.noContentView?.visibility = View.GONE
                } else {
                    target.noContentView?.visibility = View.VISIBLE
                }
                target.adapter.setItems(items as Collection<adapter.ListItem?>)
                // Refresh is stopped only if it is running.
                if (target.swipeRefresh.isRefreshing)
                    target.swipeRefresh.isRefreshing = false
            }
        }
    }
}
