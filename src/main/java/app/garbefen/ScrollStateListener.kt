/*
 * Scroll listener that reads the first visible item position on each scroll state change. It
 * requires a LinearLayoutManager, since any other layout manager makes the cast throw.
 */
package app.garbefen

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val linearManager = recyclerView.layoutManager as LinearLayoutManager
        linearManager.findFirstVisibleItemPosition()
    }
}
