package othermedia.android.clubcast_lib.fensatro_widgets

import android.content.Context
import android.util.AttributeSet
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The small kick-off clock of a match row: shows the kick-off time in the device zone, tinted.
 */
class DynamicWatch_small @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LabelView(context, attrs) {

    var time: ZonedDateTime? = null
        set(value) {
            field = value
            text = value?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
        }

    /** Text, background and border colours of the clock. */
    fun setTintColorA(textColor: Int, backgroundColor: Int, borderColor: Int) {
        setTextColor(textColor)
        setBackgroundColor(backgroundColor)
    }
}
