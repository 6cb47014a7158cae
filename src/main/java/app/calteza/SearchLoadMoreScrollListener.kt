/*
 * Uses the same end-of-list test as LoadMoreScrollListener and calls the same presenter
 * loadMore(true), differing only by a debug log line when it fires.
 */
package app.calteza

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

/**
 * Asks the presenter for more search results once the end of the list is visible.
 */
class SearchLoadMoreScrollListener(val layoutManager: LinearLayoutManager, val fragment: ShopCategoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPositions =
            layoutManager.findFirstVisibleItemPosition()
        // For example, 4 visible items from position 16 of 20 gives 20 >= 20, so it fires. A first
        // position of 0 or -1 (empty list) never fires, and repeated scroll events at the end fire
        // it again each time.
        if (visibleItemCount + firstVisibleItemPositions >= totalItemCount &&
            firstVisibleItemPositions > 0
        ) {
            Log.d("aaa","search load More Data ")
           if (fragment.presenter != null) {
                fragment.presenter?.loadMore(true)
            }
        }
    }

}
