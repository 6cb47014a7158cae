/*
 * Base class for option buttons that maps one of three states to a subclass callback. Subclasses
 * restyle themselves in onSelected, onNotSelected and onUnavailable, and updateStatus records the
 * state and picks the callback.
 */
package othermedia.android.fensatro_lib.fensatro_retail.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class OptionItemView: LinearLayout {
    enum class OptionStatus {
        Selected, Unselected, Unavailable
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, set: AttributeSet?) : super(context, set)
    constructor(context: Context?, set: AttributeSet?, definedStyle: Int) : super(context, set, definedStyle)

    /**
     * Defaults to Unselected; the text swatch constructors pass it to updateStatus to apply their
     * initial look.
     */
    var currentStatus = OptionStatus.Unselected
    var buttonUID: String = ""
    abstract fun onSelected()

    abstract fun onNotSelected()

    abstract fun onUnavailable()

    fun updateStatus(status: OptionStatus?) {
        // Null is stored as Unavailable, but the when below falls to its empty branch for null, so
        // no callback runs.
        currentStatus = status ?: OptionStatus.Unavailable
        when (status) {
            OptionStatus.Selected -> {
                onSelected()
            }
            OptionStatus.Unselected -> {
                onNotSelected()
            }
            OptionStatus.Unavailable -> {
                onUnavailable()
            }
            else -> {}
        }
    }
}
