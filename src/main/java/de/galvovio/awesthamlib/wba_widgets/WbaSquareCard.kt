/*
 * Builds a card showing an optional icon, a title, a motto and an optional right arrow, configured
 * from XML attributes read through the ChartColors.colors styleable array. All setup happens once
 * in initViews, which every constructor calls with whatever attributes and default style it
 * received. After that, only the two text setters change the card.
 */
package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import stats.labels.ChartColors

/**
 * Square card view used to display a title label with an image and a motto label
 */

class WbaSquareCard : LinearLayout {

    var lv_title: LabelView? = null
    var lv_title_motto: LabelView? = null
    var iw_icon: ImageView? = null

    /**
     * Hold the texts read from attributes; the setters below update the labels but not these
     * fields.
     */
    var title_label: String? = null
    var motto_label: String? = null

    var link: Boolean? = null

    constructor(context: Context) : super(context) {
        initViews(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs, defStyleAttr)
    }

    fun initViews(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val contentView = inflate(context, R.layout.layout_wbasquarecard, null)
        lv_title = contentView.findViewById(R.id.lv_title)
        lv_title_motto = contentView.findViewById(R.id.lv_title_motto)
        val rightArrow = contentView.findViewById<ImageView>(R.id.iw_right_arrow)
        iw_icon = contentView.findViewById(R.id.iw_icon)
        val cardView = contentView.findViewById<CardView>(R.id.card)
        // Indices into this array are used as follows: 0 is the card background color, 1 the icon
        // drawable, 2 the icon tint, 3 the arrow flag, 4 the motto text and 5 the title text; a
        // missing index keeps the layout's default.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, ChartColors.colors, defStyle, 0)
        //check if attributes are set
        if (typedArray.hasValue(0)) {
            val bgColor = typedArray.getColor(0, ContextCompat.getColor(this.context, R.color.transparent))
            cardView.setCardBackgroundColor(bgColor)
        }
        if (typedArray.hasValue(5)) {
            title_label = typedArray.getString(5) as String
        }
        // Read without a hasValue check, so an unset flag becomes false and the arrow is hidden.
        link = typedArray.getBoolean(3, false)
        if (typedArray.hasValue(4)) {
            motto_label = typedArray.getString(4) as String
        }
        // A tint is applied only together with an icon; a tint without an icon is ignored.
        if (typedArray.hasValue(1) && typedArray.hasValue(2)) {
            val icon = typedArray.getDrawable(1) as Drawable
            val iconTint = typedArray.getColor(2, ContextCompat.getColor(this.context, R.color.transparent))
            ImageLoader.setDrawable(iw_icon, icon)
            DensityUtils.setIconTint(iw_icon, iconTint)
        } else if (typedArray.hasValue(1)) {
            val icon = typedArray.getDrawable(1) as Drawable
            ImageLoader.setDrawable(iw_icon, icon)
        }
        // Recycled only after every index has been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle()
        // GONE, not INVISIBLE, so the arrow's space is freed in the layout when the card is not a
        // link.
        if (link as Boolean) {
            rightArrow.setVisibility(View.VISIBLE)
        } else {
            rightArrow.setVisibility(View.GONE)
        }
        lv_title?.setText(title_label)
        lv_title_motto?.setText(motto_label)
        addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setTitleLabel(title_label: String) {
        lv_title?.setText(title_label)
    }

    fun setTitleMotto(title_motto: String) {
        lv_title_motto?.setText(title_motto)
    }
}
