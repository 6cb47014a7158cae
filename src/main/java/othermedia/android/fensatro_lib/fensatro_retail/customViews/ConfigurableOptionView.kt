/*
 * Builds one row for a single configurable product option: a label, a value text and a grid for
 * option buttons, all inflated from a layout and added as this view's only child. bindView reads
 * the option name and a status map keyed by value uid from the model. It then registers a pre-draw
 * listener that is given this view, the model and the selection contract. createOptionButton makes
 * one swatch button per value, styles it from the status map and routes its clicks through an
 * OptionClickListener to the contract. The status map must be set by bindView before buttons are
 * created, or each button's status resolves to null.
 */
package othermedia.android.fensatro_lib.fensatro_retail.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.AttributeSelectionView
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_retail.customViews.ConfigurableProductColorView
import app.customization.input.ConfigurableOptionsPreDrawListener
import app.customization.input.OptionClickListener
import othermedia.retail.apollo.fragment.ConfigurableProductDetails
import app.product.options.ProductOptionModel
import utils.dpToPx

class ConfigurableOptionView : LinearLayout {
    lateinit var view: View
    private var optionLabel: TextView? = null
    var optionValue: TextView? = null
    var optionGrid: LinearLayout? = null
    /**
     * Option name copied from the model in bindView; null when no model is given, as in the two
     * XML constructors.
     */
    var optionUID: String? = ""
    /**
     * Status per value uid, read in createOptionButton; null when no model was passed.
     */
    var statusByUid:HashMap<String,OptionItemView.OptionStatus>? = null

    val spacing = 8.0f.dpToPx().toInt()
    val maxWidth = 100.0f.dpToPx().toInt()

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        10.0f.dpToPx()
        bindView(context, null, null)
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        10.0f.dpToPx()
        bindView(context, null, null)
    }

    constructor(context: Context?, optionModel: ProductOptionModel?, attributeSelectionContract: AttributeSelectionView?) : super(context) {
        10.0f.dpToPx()
        bindView(context, optionModel, attributeSelectionContract)
    }

    private fun setOptionLabel(configurableOption: ConfigurableProductDetails.Configurable_option?) {
        val label = configurableOption?.label ?: ""


        val labelWithColon = "$label:"
        optionLabel?.text = labelWithColon
    }

    /**
     * Builds one button for value. key is passed to the click listener as the option uid, and
     * swatchTypeName both picks the button class and is passed as the listener's product uid.
     */
    fun createOptionButton(key: String?,  swatchTypeName: String?, attributeSelectionContract: AttributeSelectionView?, value: ConfigurableProductDetails.Value?): OptionItemView {
        val id = value?.uid

        // Only ColorSwatchData gives a colour view; TextSwatchData, any other name and null all
        // give a TextSwatchButton.
        val optionView: OptionItemView = when (swatchTypeName) {
            "TextSwatchData" ->  TextSwatchButton(context, value)
            "ColorSwatchData" -> ConfigurableProductColorView(context, value)
            else ->  TextSwatchButton(context, value)
        }

        // A null uid, a null map or a uid missing from the map all yield null, which updateStatus
        // stores as Unavailable without calling any state callback.
        val status = id?.let{statusByUid?.get(id)}

        optionView.updateStatus(status = status)

        setLayoutParams(optionView)

        // A null value gets no click listener, so that button does not report clicks.
        if(value != null) {
            val clickDispatcher = OptionClickListener(
                optionUid = key,
                productUid = swatchTypeName,
                listener = attributeSelectionContract,
                value = value
            )
            optionView.setOnClickListener(clickDispatcher)
        }

        return optionView
    }

    /**
     * Width 0 with weight 1 makes buttons in a horizontal LinearLayout share its width equally;
     * for example, four buttons in a 400px row get 100px each.
     */
    private fun setLayoutParams(optionView: OptionItemView) {
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f

        params.gravity = Gravity.CENTER_VERTICAL
        optionView.layoutParams = params
    }


    fun bindView(context: Context?, optionModel: ProductOptionModel?, attributeSelectionContract: AttributeSelectionView?) {
        // Inflated without a parent, so its size comes from the params given to addView at the
        // end.
        view = inflate(context, R.layout.retail_buttons_option_container, null)

        optionUID = optionModel?.optionName
        statusByUid = optionModel?.optionValue

        optionLabel = view.findViewById(R.id.option_label)
        optionValue = view.findViewById(R.id.option_value)
        optionGrid = view.findViewById(R.id.grid)

        // The listener runs before each draw of this view's tree, so it sees the row after layout.
        val observer = viewTreeObserver
        observer?.addOnPreDrawListener(ConfigurableOptionsPreDrawListener(this, optionModel, attributeSelectionContract))

        setOptionLabel(
            configurableOption = optionModel?.configurableOption
        )

        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
