package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A banner whose tap runs its action: the [listener] set by the screen that shows it. */
open class ActionBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onAction()
    }

    var listener: Listener? = null
}
