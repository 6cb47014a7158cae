/*
 * Shows one poll choice as a card: every constructor inflates the same element layout, caches its
 * child views and resolves four colours, and the setters then update those children. setHighlight
 * stores a flag and toggles the crown; setTick later reads that flag, so call setHighlight first
 * for the right crown tint. Vote progress can be set at once or animated from zero.
 */
package app.poll

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import de.galvovio.west_ham_united.R
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class PollChoiceView : LinearLayout {
    /**
     * Resolved in initViews; setTick unwraps these with !!, so it depends on initViews having run.
     */
    var color_gold: Int? = null
    var color_grey: Int? = null
    var cardColor_unselected: Int? = null
    var cardColor_selected: Int? = null
    var iw_crown: ImageView? = null
    var iw_icon: ImageView? = null
    var contentLoadingProgressBar: ContentLoadingProgressBar? = null
    /**
     * Read by setTick to choose the crown tint; changed only through setHighlight.
     */
    var ishighlighted = false
    var iw_player_image: CcImageView? = null
    var container_progress_bar: View? = null
    var choice_id: Long? = null
    var lv_name: LabelView? = null
    var lv_surname: LabelView? = null
    var lv_vote_percentage: LabelView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    fun setChoice_id(choiceId: Long) {
        choice_id = choiceId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initViews(context)
    }

    /**
     * Inflates with no parent, so the layout root's own params are dropped, then adds it as a
     * child with -1 by -1, which is ViewGroup.LayoutParams.MATCH_PARENT in both directions.
     */
    fun initViews(context: Context) {
        color_gold = ContextCompat.getColor(context, R.color.gold)
        color_grey = ContextCompat.getColor(context, R.color.soft_grey)
        cardColor_unselected = ContextCompat.getColor(context, R.color.background_secondary_80)
        cardColor_selected = ContextCompat.getColor(context, R.color.fill_primary)
        val inflater = inflate(
            context,
            R.layout.layout_wba_poll_player_choice_element, null
        )
        container_progress_bar = inflater.findViewById(R.id.container_progress_bar)
        iw_crown = inflater.findViewById(R.id.iw_crown)
        lv_name = inflater.findViewById(R.id.lv_name)
        lv_surname = inflater.findViewById(R.id.lv_surname)
        contentLoadingProgressBar = inflater.findViewById(R.id.progress_bar)
        iw_player_image = inflater.findViewById(R.id.iw_player_image)
        lv_vote_percentage = inflater.findViewById(R.id.lv_vote_percentage)
        // The !! means the layout must provide progress_bar; the bar stays empty until setProgress
        // is called.
        contentLoadingProgressBar!!.progress = 0
        addView(inflater, ViewGroup.LayoutParams(-1, -1))
    }

    fun setHighlight(highlighted: Boolean) {
        this.ishighlighted = highlighted
        if (iw_crown != null) iw_crown!!.visibility = if (highlighted) VISIBLE else GONE
    }

    fun setIconVisible(visible: Boolean) {
        if (iw_icon != null) iw_icon!!.visibility = if (visible) VISIBLE else GONE
    }

    fun setName(name: String) {
        if (lv_name != null) lv_name!!.text = name
    }

    /**
     * Shows the percentage label in both modes; when animated, ObjectAnimator drives the bar's
     * progress property from 0 to the target over 500 ms, so progress 40 climbs 0 to 40 in half a
     * second even if the bar already showed a value.
     */
    fun setProgress(progress: Int, animated: Boolean) {
        if (lv_vote_percentage != null) lv_vote_percentage!!.visibility = VISIBLE
        if (animated) {
            val prog = ObjectAnimator.ofInt(contentLoadingProgressBar, "progress", 0, progress)
            prog.duration = 500
            prog.start()
        } else {
            if (contentLoadingProgressBar != null) contentLoadingProgressBar!!.progress = progress
        }
    }

    fun setSurname(surname: String) {
        if (lv_surname != null) lv_surname!!.text = surname
    }

    /**
     * Swaps the container background between the selected and unselected drawables; when visible,
     * the crown is gold only if ishighlighted is true, and grey in every other case.
     */
    fun setTick(visible: Boolean) {
        if (visible) {
            if (container_progress_bar != null) container_progress_bar!!.setBackgroundResource(
                R.drawable.background_round_edge_poll_choice_selected
            )
            DensityUtils.tintImage(
                iw_crown, (if (ishighlighted) color_gold else color_grey)!!
            )
        } else {
            if (container_progress_bar != null) container_progress_bar!!.setBackgroundResource(
                R.drawable.background_round_edge_poll_choice_unselected
            )
            DensityUtils.tintImage(
                iw_crown, color_grey!!
            )
        }
    }

    fun setVotePercentage(votePercentage: String) {
        if (lv_vote_percentage != null) lv_vote_percentage!!.text = votePercentage
    }
}
