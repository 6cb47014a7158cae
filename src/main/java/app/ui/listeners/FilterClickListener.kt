package app.ui.listeners

import android.graphics.Color
import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.calteza.FilterCallbacks
import app.calteza.SortState
import app.login2.ActionClickListener
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.FilterAggregationItem
import app.ui.MatchPredictionHelper
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import sort.SortType

/**
 * Click listener of the shop list's sort button, filter groups and search close button, and of
 * the score predictor section; [kind] selects which action runs on [target] and [item].
 */
class FilterClickListener(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                // The sort button opens the sort popup under it; a choice there (login2.ActionClickListener)
                // hands its sort to the screen, which reloads the list.
                val adapter = item as RetailCategoryAdapter
                val choices = LinearLayout(view.context)
                choices.orientation = LinearLayout.VERTICAL
                choices.setBackgroundColor(Color.WHITE)
                val popup = PopupWindow(choices, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                val labels = mapOf(SortType.RELEVANCE to R.string.sort_relevance, SortType.LOWESTPRICE to R.string.sort_lowest_price, SortType.HIGHESTPRICE to R.string.sort_highest_price)
                for ((type, label) in labels) {
                    val choice = TextView(view.context)
                    choice.setText(label)
                    choice.setPadding(32, 24, 32, 24)
                    choice.setTypeface(null, if (type == SortState.current) Typeface.BOLD else Typeface.NORMAL)
                    choice.setOnClickListener(ActionClickListener(type, 1, adapter.linkListener as RetailCategoryListener?, popup))
                    choices.addView(choice)
                }
                popup.showAsDropDown(view)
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
