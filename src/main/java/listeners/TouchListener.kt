package listeners

import android.view.MotionEvent
import android.view.View

/**
 * The app's touch filters that R8 merged into one class, chosen by [kind]: 1 the quiz's overlay,
 * which takes every touch while an answered quiz is locked; any other kind (0 the bubbles web view,
 * 3 the news content web views) takes only moves, so the web view does not scroll but taps pass.
 */
class TouchListener(private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (kind == 1) return true
        return event.action == MotionEvent.ACTION_MOVE
    }
}
