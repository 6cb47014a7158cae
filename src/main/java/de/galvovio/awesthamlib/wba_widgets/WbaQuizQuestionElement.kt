/*
 * Shows one quiz answer row. Each constructor inflates a row layout into this LinearLayout and
 * keeps references to its title, icon, arrow and main container. Callers then set the text with
 * setTitle and the result look with setElementStyle, which can be switched back and forth at any
 * time because each call sets the background again.
 */
package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import de.galvovio.west_ham_united.R
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class WbaQuizQuestionElement : LinearLayout {


    /**
     * All view references stay null until initViews has run, which every constructor does before
     * returning.
     */
    var lv_title: LabelView? = null
    var iw_icon: ImageView? = null
    var iw_arrow: ImageView? = null
    var container_main: View? = null

    var view_id: String? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }


    fun initViews(context: Context) {
        // Inflated without a parent, so the layout's own root parameters are dropped; addView
        // below attaches it with MATCH_PARENT in both directions instead.
        val contentView = View.inflate(context, R.layout.layout_wba_quiz_question_element, null)
        lv_title = contentView.findViewById(R.id.lv_title)
        iw_icon = contentView.findViewById(R.id.iw_icon)
        iw_arrow = contentView.findViewById(R.id.iw_arrow)
        container_main = contentView.findViewById(R.id.container_main)

        addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setElementStyle(type: ElementStyle) {
        when (type) {
            ElementStyle.WRONG -> {
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_wrong)
                iw_icon?.visibility = View.VISIBLE
                DensityUtils.setIconResource(iw_icon, R.drawable.ic_cross, null)
            }

            ElementStyle.CORRECT -> {
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_correct)
                iw_icon?.visibility = View.VISIBLE
                DensityUtils.setIconResource(iw_icon, R.drawable.ic_tick, null)
            }

            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift
            // between styles; the tick or cross set earlier stays loaded and is only hidden.
            ElementStyle.NEUTRAL -> {
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_neutral)
                iw_icon?.visibility = View.INVISIBLE
            }
        }
    }


    fun setTitle(title_label: String) {
        lv_title?.setText(title_label)
    }

    enum class ElementStyle {
        NEUTRAL, WRONG, CORRECT
    }
}
