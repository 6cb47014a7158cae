/*
 * Shows a cart item's chosen options as a row of small buttons that get no click handling here.
 * inflateView adds the grid layout and registers a pre-draw listener that is given this view.
 * createButton picks a button class from each value's swatch typename and gives it wrap-content
 * params.
 */
package othermedia.android.fensatro_lib.fensatro_retail.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_retail.customViews.CartProductColorView
import app.customization.input.CartOptionsPreDrawListener
import othermedia.retail.apollo.fragment.CartProduct
import utils.dpToPx

open class FensatroConfigurableOptionsContainerForCart : LinearLayout {
    var gridLayout: LinearLayout? = null
    var optionButtons: ArrayList<CartProduct.Value?>? = null
    val spacing = 8.0f.dpToPx().toInt()

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        inflateView(context)
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateView(context)
    }

    /**
     * Buttons keep their natural size instead of sharing the row's width as they do in
     * ConfigurableOptionView.
     */
    private fun setLayoutParams(optionView: OptionItemView) {
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        optionView.layoutParams = params
    }

    /**
     * ColorSwatchData gives a CartProductColorView; TextSwatchData, other names and a null value
     * or typename give a SmallTextSwatchButton.
     */
    fun createButton(value: CartProduct.Value?): OptionItemView {
        val id = value?.uid
        val optionView: OptionItemView = when (value?.swatch_data?.__typename) {
            "TextSwatchData" ->  SmallTextSwatchButton(context, value)
            "ColorSwatchData" -> CartProductColorView(context, value)
            else ->  SmallTextSwatchButton(context, value)
        }

        // Passing null sets currentStatus to Unavailable but triggers no callback, so a
        // SmallTextSwatchButton keeps the Unselected look its constructor applied.
        val status = null

        optionView.updateStatus(status = status)

        setLayoutParams(optionView)

        return optionView
    }

    /**
     * Runs from both constructors. The inflated root is added to fill this view, and its grid
     * child is kept in gridLayout.
     */
    fun inflateView(context: Context?) {
        val rootView = inflate(context, R.layout.retail_buttons_option_container_for_cart, null)
        gridLayout = rootView.findViewById(R.id.grid)
        val observer = viewTreeObserver
        observer?.addOnPreDrawListener(CartOptionsPreDrawListener(this))
        addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
