/*
 * A full-size text button for one configurable product option value, built by
 * ConfigurableOptionView for text and unrecognised swatch types. Its constructors inflate a layout
 * with a status text, a background view and a value label. The value constructor stores the uid,
 * fills the label and applies the current status. The OptionItemView state callbacks swap the
 * background and text colour and enable or disable the view.
 */
package othermedia.android.fensatro_lib.fensatro_retail.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.galvovio.west_ham_united.R
import com.appsflyer.R.id as AppsFlyerViewIds
import com.facebook.login.R.id as FacebookLoginViewIds
import othermedia.retail.apollo.fragment.CartProduct
import othermedia.retail.apollo.fragment.ConfigurableProductDetails

class TextSwatchButton : OptionItemView {
    private var statusText: TextView? = null
    private var valueLabel: TextView? = null
    private var button: View? = null

    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        initViews(context)
    }

    constructor(context: Context?, set: AttributeSet?, definedStyle: Int) : super(
        context,
        set,
        definedStyle
    ) {
        initViews(context)
    }

    /**
     * buttonUID is stored first, and initViews creates valueLabel before setValue fills it.
     * updateStatus applies the default Unselected look, and ConfigurableOptionView then calls
     * updateStatus again with the status from its map.
     */
    constructor(context: Context?, value: ConfigurableProductDetails.Value?) : super(context) {
        buttonUID = value?.uid ?: ""
        initViews(context)
        setValue(value)
        updateStatus(currentStatus)
    }

    /**
     * Cart overload with the same fallback as the catalogue setValue below.
     */
    private fun setValue(value: CartProduct.Value?) {
        val text =
            value?.swatch_data?.swatch?.value
                ?: if (value?.use_default_value == true) {
                    value.default_label
                } else {
                    value?.label ?: ""
                }
        valueLabel?.text = text
    }

    /**
     * A swatch value wins even when a label exists. Without one, use_default_value true shows
     * default_label, otherwise label, and a null value shows the empty string; for example, no
     * swatch, use_default_value true and default_label Large shows Large.
     */
    private fun setValue(value: ConfigurableProductDetails.Value?) {
        val text =
            value?.swatch_data?.swatch?.value
                ?: if (value?.use_default_value == true) {
                    value.default_label
                } else {
                    value?.label ?: ""
                }
        valueLabel?.text = text
    }

    /**
     * Selected and not-selected keep the view enabled, so it stays clickable in both.
     */
    override fun onSelected() {
        statusText?.text = "Sel"
        button?.background = ContextCompat.getDrawable(context, R.drawable.retail_option_text_item_background_selected)
        valueLabel?.setTextColor(ContextCompat.getColor(context, R.color.button_product_text_selected_text))
        isEnabled = true
    }

    override fun onNotSelected() {
        statusText?.text = "Not"
        button?.background = ContextCompat.getDrawable(context, R.drawable.retail_option_text_item_background_unselected)
        valueLabel?.setTextColor(ContextCompat.getColor(context, R.color.button_product_text_unselected_text))
        isEnabled = true
    }

    /**
     * Only this state disables the view.
     */
    override fun onUnavailable() {
        statusText?.text = "Una"
        button?.background = ContextCompat.getDrawable(context, R.drawable.retail_option_text_item_background_unavailable)
        valueLabel?.setTextColor(ContextCompat.getColor(context, R.color.button_product_text_unavailable_text))
        isEnabled = false
    }

    /**
     * Uses the larger text layout; the button and label ids come through the aliased library R.id
     * imports, and the inflated root fills this view.
     */
    fun initViews(context: Context?) {
        val rootView: View = inflate(context, R.layout.retail_button_product_text, null)
        statusText = rootView.findViewById(R.id.status)
        button = rootView.findViewById(FacebookLoginViewIds.button)
        valueLabel = rootView.findViewById(AppsFlyerViewIds.text)
        addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
