package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar

/** The stories screen's top bar: one horizontal progress segment per story. */
class Stories_bar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Holds the segments; StoriesProgressController and the stories pages animate them. */
    val progressBarContainer: LinearLayout = this
    val container: LinearLayout get() = progressBarContainer

    var storiesCount: Int? = null

    init {
        orientation = HORIZONTAL
    }

    fun setBarsList(count: Int) {
        storiesCount = count
        removeAllViews()
        repeat(count) {
            val bar = ContentLoadingProgressBar(context, null)
            bar.isIndeterminate = false
            bar.progressDrawable = ContextCompat.getDrawable(context, android.R.drawable.progress_horizontal)
            bar.max = 100
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(4, 0, 4, 0) })
        }
    }

    /** Fills segment [index]; [animated] is taken as the callers pass it, the fill is immediate. */
    fun setFull(index: Int, animated: Boolean) {
        (getChildAt(index) as? ContentLoadingProgressBar)?.progress = 100
    }
}
