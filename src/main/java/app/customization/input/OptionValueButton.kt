/*
 * Builds one selectable text option for product customisation. init inflates the text-button
 * layout, fills the label and buttonId from the value, attaches the inflated view and sets the
 * starting status. onSelected and onUnselected then swap the background drawable and text colour
 * between the selected and unselected resources.
 */
package app.customization.input

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.galvovio.west_ham_united.R
import retail.customization.RetailProductCustomizationOptionValue

/**
 * Text button for one customisation value: shows its title, carries its option_type_id as
 * buttonId and starts selected when the value is.
 */
class OptionValueButton(context: Context, value: RetailProductCustomizationOptionValue?) : OptionButtonView(context) {
    private val button: View
    private val valueLabel: TextView

    init {
        // The layout is inflated without a parent, so addView below gives it MATCH_PARENT in both
        // directions to fill this view.
        val rootView = View.inflate(context, R.layout.retail_button_product_text, null)
        button = rootView.findViewById(R.id.button)
        valueLabel = rootView.findViewById(R.id.text)
        valueLabel.text = value?.title ?: ""
        // A null value gives an empty title and a buttonId of 0.
        buttonId = value?.option_type_id ?: 0
        addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // This runs after button and valueLabel are assigned, because onSelected and onUnselected
        // write to both. Only a value whose isSelected is exactly true starts selected; false or a
        // null value starts unselected.
        updateStatus(if (value?.isSelected == true) ButtonStatus.Selected else ButtonStatus.Unselected)
    }

    override fun onSelected() {
        button.background = ContextCompat.getDrawable(context, R.drawable.retail_option_text_item_background_selected)
        valueLabel.setTextColor(ContextCompat.getColor(context, R.color.button_product_text_selected_text))
    }

    override fun onUnselected() {
        button.background = ContextCompat.getDrawable(context, R.drawable.retail_option_text_item_background_unselected)
        valueLabel.setTextColor(ContextCompat.getColor(context, R.color.button_product_text_unselected_text))
    }
}
