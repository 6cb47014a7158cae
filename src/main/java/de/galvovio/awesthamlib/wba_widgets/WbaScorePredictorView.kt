/*
 * Shows a match score prediction form with two crest images, venue and date labels, cancel and
 * save buttons, a progress overlay and two number pickers for home and away goals. Every
 * constructor runs initViews, which inflates the layout, looks up these views and sets both
 * pickers to the range 0 to 9 with their side flag, so the position and listener setters only
 * reach a picker after that. Callers load crests by URL, preset each picker's scroll position,
 * attach a NumberPickerView.Listener per side and toggle the spinner while saving.
 */
package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import de.galvovio.awesthamlib.wba_widgets.numberPicker.NumberPickerView
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * View class for score predictor
 */

class WbaScorePredictorView : LinearLayout {

    var numberPicker_away: NumberPickerView? = null
    var numberPicker_home: NumberPickerView? = null

    var iw_crest_home: ImageView? = null
    var iw_crest_away: ImageView? = null
    var lv_venue : LabelView? = null
    var lv_date : LabelView? = null
    var container_button_cancel: View? = null
    var container_button_save: View? = null

    var container_progress_bar: View? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * A null URL is ignored and leaves the current image; any other URL goes to ImageLoader
     * together with the tiny fallback crest drawable.
     */
    fun setImageViewAway(url : String?){
        if (url != null) { ImageLoader.load(iw_crest_away, url, R.drawable.ic_fall_back_crest_tiny_padding, null, null) }
    }

    fun setImageViewHome(url : String?){
        if (url != null) { ImageLoader.load(iw_crest_home, url, R.drawable.ic_fall_back_crest_tiny_padding, null, null) }
    }

    fun initViews(context: Context) {
        val contentView = inflate(context, R.layout.layout_score_predictor_view, null)
        container_progress_bar = contentView.findViewById(R.id.container_progress_bar)

        lv_date = contentView.findViewById(R.id.lv_date)
        lv_venue = contentView.findViewById(R.id.lv_venue)
        iw_crest_home = contentView.findViewById(R.id.iw_crest_home)
        iw_crest_away = contentView.findViewById(R.id.iw_crest_away)
        container_button_cancel = contentView.findViewById(R.id.container_button_cancel)
        container_button_save = contentView.findViewById(R.id.container_button_save)

        numberPicker_home = contentView.findViewById(R.id.np_home)
        numberPicker_home?.setValuesRange(0, 9)
        numberPicker_home?.setHomeSide(true)

        numberPicker_away = contentView.findViewById(R.id.np_away)
        numberPicker_away?.setValuesRange(0, 9)
        numberPicker_away?.setHomeSide(false)

        addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    /**
     * Scrolls the away picker's list through LinearLayoutManager.scrollToPositionWithOffset so
     * that the item at position sits the pixel value of 42 dp below the list's top edge; nothing
     * happens if the picker or its layout manager is null.
     */
    fun setAwayNumberPickerPosition(position: Int) {
        val height = DensityUtils.dpToPx(42f).toInt()

        numberPicker_away?.linearLayoutManager?.scrollToPositionWithOffset(position, height)
    }

    /**
     * Same offset logic as the away picker, applied to the home picker.
     */
    fun setHomeNumberPickerPosition(position: Int) {
        val height = DensityUtils.dpToPx(42f).toInt()

        numberPicker_home?.linearLayoutManager?.scrollToPositionWithOffset(position, height)
    }

    fun setOnAwayNumberPickerListener(listener: NumberPickerView.Listener) {
        numberPicker_away?.setListener(listener)
    }

    fun setOnHomeNumberPickerListener(listener: NumberPickerView.Listener) {
        numberPicker_home?.setListener(listener)
    }

    /**
     * GONE removes the overlay from the layout entirely while it is hidden.
     */
    fun setVisibilityLoadSpinner(visible : Boolean){
        container_progress_bar?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
