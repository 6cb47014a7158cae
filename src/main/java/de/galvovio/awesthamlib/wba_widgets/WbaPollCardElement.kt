package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A text choice of a poll (PollChoiceView is the player choice): its title, then after voting
 * the share of votes as a bar and a percentage, with a tick on the user's vote.
 */
class WbaPollCardElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var choice_id: Long? = null

    private val title = TextView(context)
    private val tick = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val percentage = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(progressBar)
        addView(percentage)
        addView(tick)
        progressBar.max = 100
        tick.text = "\u2713"
        tick.visibility = View.GONE
    }

    fun setTitle(label: String?) {
        title.text = label
    }

    fun setTick(visible: Boolean) {
        tick.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int, animated: Boolean) {
        progressBar.setProgress(progress, animated)
    }

    fun setVotePercentage(votePercentage: String) {
        percentage.text = votePercentage
    }
}
