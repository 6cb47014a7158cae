/*
 * Implements a toggle button with two stacked variants of the same icon and title, one plain and
 * one white, plus a slide view behind them. The checked state lives in selected_; setIsChecked
 * stores it and immediately applies the matching look, while a tap on the content is handed to a
 * ClickHandler created for this view. setIcon and setTitleLabel always write both variants, so
 * they stay identical whichever one is visible.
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
import app.checkout.view.ClickHandler
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class Wba_notification_button : LinearLayout {

    var color_tintIcon: Int? = null
    var title_label: String? = null

    var lv_title: LabelView? = null
    var lv_title_white: LabelView? = null

    var iw_icon: ImageView? = null
    var v_slide: View? = null
    var iw_icon_white: ImageView? = null

    var selected_ = false
    var notification_button_height = 0
    var container_tick_height = DensityUtils.dpToPx(30f).toInt()

    val animationDuration: Long = 300

    var onButtonListener: ButtonListener? = null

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
        val contentView = inflate(context, R.layout.layout_wbanotification_button, null)
        // Read here because the selected look stretches v_slide to this height.
        notification_button_height = resources.getDimension(R.dimen.notification_button_height).toInt()
        lv_title = contentView.findViewById(R.id.lv_title)
        lv_title_white = contentView.findViewById(R.id.lv_title_white)
        iw_icon = contentView.findViewById(R.id.iw_icon)
        iw_icon_white = contentView.findViewById(R.id.iw_icon_white)
        v_slide = contentView.findViewById(R.id.v_slide)
        contentView.setOnClickListener { onClick() }
        addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setIcon(icon: Int) {
        DensityUtils.setIconResource(iw_icon_white, icon, null)
        DensityUtils.setIconResource(iw_icon, icon, null)
    }

    /**
     * Sets the look at once, without animation, and does not call onButtonListener.
     */
    fun setIsChecked(value: Boolean) {
        selected_ = value
        if (selected_) {
            //set item as selected
            setViewsAsSelected()
        } else {
            //set item as un selected
            setViewsAsUnSelected()
        }
    }

    fun setTitleLabel(title_label: String) {
        lv_title?.setText(title_label)
        lv_title_white?.setText(title_label)
    }

    /**
     * In the selected state the white icon shows, the plain one is fully transparent, and v_slide
     * grows to the full button height; requestLayout is needed because changing layoutParams in
     * place does not trigger a new layout pass.
     */
    fun setViewsAsSelected() {
        iw_icon?.alpha = 0.0f
        iw_icon_white?.alpha = 1.0f
        v_slide?.layoutParams!!.height = notification_button_height
        v_slide?.requestLayout()
    }

    fun setViewsAsUnSelected() {
        iw_icon?.alpha = 1.0f
        iw_icon_white?.alpha = 0.0f
        // The unselected state keeps v_slide at 1 px rather than 0.
        v_slide?.layoutParams!!.height = 1
        v_slide?.requestLayout()
    }

    /*
    Button click listener
     */
    private fun onClick() {
        // ClickHandler kind 7 flips selected_, animates the icons and v_slide, then notifies the listener.
        ClickHandler(this, 7).onClick(this)
    }

    interface ButtonListener {
        fun onChecked(checked: Boolean)
 }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
