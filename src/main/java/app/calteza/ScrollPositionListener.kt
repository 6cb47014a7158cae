/*
 * On each scroll event, passes the event to the base class and then reads the layout manager's
 * visible child count, total item count and first visible position.
 */
package app.calteza

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition()
    }

}
