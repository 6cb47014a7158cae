/*
 * Pauses story playback when a finger goes down, and resumes it on any other action while
 * isFirstLoad holds; every touch event is consumed.
 */
package news.stories

import android.view.MotionEvent
import android.view.View

class StoriesTouchListener(
    val fragment: NewsStoryFragment
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.scrollListener?.pause()
        } else if (fragment.isFirstLoad) {
            fragment.scrollListener?.resume()
        }
        return true
    }
}
