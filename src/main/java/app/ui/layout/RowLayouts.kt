package app.ui.layout

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Kotlin form of ViewFactory.create_LinearLayout for the option grids: a horizontal,
 * wrap-content-high row whose weightSum is the number of buttons per row.
 */
object RowLayouts {
    fun createLayout(context: Context, weightSum: Int = 1, topMargin: Int = 0,
                     width: Int = ViewGroup.LayoutParams.MATCH_PARENT, gravity: Int = Gravity.CENTER): LinearLayout {
        val row = ViewFactory.create_LinearLayout(context, weightSum, topMargin, width, 256)
        (row.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        return row
    }
}
