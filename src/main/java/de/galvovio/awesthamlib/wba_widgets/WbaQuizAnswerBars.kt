package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The quiz's row of answer bars: one bar per question, green for a right answer, red for a wrong
 * one, grey for a question not answered yet.
 */
class WbaQuizAnswerBars @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var correctAnswers: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setAnswerList(answers: List<Boolean>?, total: Int, correct: Int?) {
        correctAnswers = correct ?: 0
        removeAllViews()
        val given = answers.orEmpty()
        for (index in 0 until maxOf(total, given.size)) {
            val bar = View(context)
            bar.setBackgroundColor(
                when {
                    index >= given.size -> Color.LTGRAY
                    given[index] -> Color.GREEN
                    else -> Color.RED
                }
            )
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
