package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** One bar per quiz question: green for a right answer, red for a wrong one, grey while open. */
class WbaQuizAnswerBars @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** [answers] holds whether each answered question was right; [current] is the shown question. */
    fun setAnswerList(answers: List<Boolean>, total: Int, current: Int?) {
        removeAllViews()
        for (i in 0 until total) {
            val bar = View(context)
            val answer = answers.getOrNull(i)
            bar.setBackgroundColor(
                when (answer) {
                    true -> Color.parseColor("#FF2E7D32")
                    false -> Color.parseColor("#FFC62828")
                    null -> if (i == current) Color.WHITE else Color.GRAY
                }
            )
            addView(bar, LayoutParams(0, 8, 1f).apply { setMargins(2, 0, 2, 0) })
        }
    }
}
