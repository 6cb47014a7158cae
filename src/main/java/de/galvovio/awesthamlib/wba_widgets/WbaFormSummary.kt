/*
 * Shows a team's form string as a row of equal-width cells, one cell per character, each coloured
 * by its result.
 */
package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A team's recent form in the league table: one letter (W, D, L) per match of lastSix. */
class WbaFormSummary @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Each call clears the old cells first, so an empty string leaves the row empty.
     */
    fun setForm(form: String) {
        removeAllViews()
        for (result in form) {
            val label = TextView(context)
            label.text = result.toString()
            label.gravity = Gravity.CENTER
            label.setTextColor(Color.WHITE)
            // Matching ignores case: "w" is green and "l" is red, while "D" or any other character
            // is grey; for example, "WDL" gives green, grey, red.
            label.setBackgroundColor(
                when (result.uppercaseChar()) {
                    'W' -> Color.parseColor("#FF2E7D32")
                    'L' -> Color.parseColor("#FFC62828")
                    else -> Color.GRAY
                }
            )
            addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
