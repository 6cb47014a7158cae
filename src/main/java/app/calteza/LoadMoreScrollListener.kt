/*
 * Drives paging of the category list from scroll events, reading positions from the given layout
 * manager and calling the fragment's presenter.
 */
package app.calteza

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

/**
 * Asks the presenter for more items once the end of the list is visible.
 */
class LoadMoreScrollListener(val layoutManager: LinearLayoutManager, val fragment: ShopCategoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPositions =
            layoutManager.findFirstVisibleItemPosition()
        // For example, 5 visible items from position 15 of 20 gives 20 >= 20, so it fires. A first
        // position of 0 (list at top) or -1 (empty list) never fires. The test repeats on every
        // scroll event while at the end, so loadMore can be called many times in a row.
        if (visibleItemCount + firstVisibleItemPositions >= totalItemCount &&
            firstVisibleItemPositions > 0
        ) {
            if (fragment.presenter != null) {
                this.fragment.presenter?.loadMore(true)
            }
        }
    }

}
