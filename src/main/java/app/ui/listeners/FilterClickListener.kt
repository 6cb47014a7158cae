package app.ui.listeners

import android.view.MenuItem
import android.view.View
import app.calteza.FilterCallbacks
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.FilterAggregationItem
import app.retail.items.SortAndFilterButtonsItem
import app.ui.MatchPredictionHelper
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Click listener of the shop list's sort button, filter groups and search close button, and of
 * the score predictor section; [kind] selects which action runs on [target] and [item].
 */
class FilterClickListener(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                // The sort button hands the list's current sort to the screen; no listener, no call.
                val buttons = target as SortAndFilterButtonsItem?
                val adapter = item as RetailCategoryAdapter
                (adapter.linkListener as RetailCategoryListener?)?.onSortButton(buttons?.sortInput)
            }
            6 -> {
                // A filter group row opens that group's options.
                val adapter = target as RetailCategoryAdapter
                val group = item as FilterAggregationItem?
                (adapter.linkListener as FilterCallbacks?)?.onQueryChanged(group)
            }
            9 -> {
                // The open score prediction section opens the predictor for its match.
                val helper = target as MatchPredictionHelper
                helper.showPredictorDialog(item as Match?)
            }
            else -> {
                // The search close button clears the query and closes the search.
                val fragment = target as ShopCategoryFragment
                val searchItem = item as MenuItem
                fragment.searchView.setQuery("", false)
                searchItem.collapseActionView()
            }
        }
    }
}
