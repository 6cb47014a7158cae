package app.garbefen

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TabScrollListener
    (private var myFragment: GarbeFenFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)


        // The fragment always installs a LinearLayoutManager, which makes this cast hold.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        // get first visible item
        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
        // -1 means no item is visible, as with an empty list. The old position is then kept for
        // the next data load to restore.
        if (firstVisibleItemPosition != -1) {
            // store the position to a variable
            myFragment!!.scrollPosition = firstVisibleItemPosition
            // get the view related to the position
            val view: View? = layoutManager.findViewByPosition(firstVisibleItemPosition)
            // get view position on the screen
            val top = view!!.top;
        }

    }
}
