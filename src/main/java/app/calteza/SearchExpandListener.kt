/*
 * Adjusts the fragment's grid and filters as the search action view opens and closes, and does
 * nothing while the fragment has no presenter. Both methods return true so the expand or collapse
 * goes ahead.
 */
package app.calteza

import android.view.MenuItem
import app.retail.base.FilterOption2
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

class SearchExpandListener(val fragment: ShopCategoryFragment): MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        if (fragment.presenter != null) {
            val gridView = this.fragment.presenter?.view
            gridView?.showPagination()
            gridView?.hidePagination()
            gridView?.showFilterBadge()
            this.fragment.presenter?.repository?.showFilterError()
            // The search's results replaced the category's filter groups.
            this.fragment.presenter?.loadFilters()
        }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        if (fragment.presenter != null) {
            val gridView = this.fragment.presenter?.view
            gridView?.clearGrid()
            // The search list (recent searches, then results) shows over the category's list.
            gridView?.hideGridError()
            gridView?.showFilterBadge()
            val products =
                fragment.presenter?.repository?.filterState as List<FilterOption2>?
            if (products != null && gridView != null) {
                gridView.replaceProducts(products)
            }
        }
        return true
    }}
