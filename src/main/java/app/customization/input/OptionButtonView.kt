/*
 * Base for toggleable option buttons: it holds an id and the current status, and subclasses supply
 * how the selected and unselected states look.
 */
package app.customization.input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class OptionButtonView : LinearLayout {
    var buttonId: Int = 0
    var currentStatus: ButtonStatus = ButtonStatus.Unselected

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun onSelected()
    abstract fun onUnselected()

    /**
     * A null status is stored as Unselected, yet neither hook runs for it, so the view keeps its
     * previous appearance.
     */
    fun updateStatus(status: ButtonStatus?) {
        currentStatus = status ?: ButtonStatus.Unselected
        when (status?.ordinal) {
            ButtonStatus.Selected.ordinal -> onSelected()
            ButtonStatus.Unselected.ordinal -> onUnselected()
        }
    }

    enum class ButtonStatus {
        Selected,
        Unselected,
    }
}
