package touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * While blocking is set, takes every touch of the list it is added to, so the list's rows get none.
 */
class TouchBlocker : RecyclerView.OnItemTouchListener {
    var blocking = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = blocking

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
