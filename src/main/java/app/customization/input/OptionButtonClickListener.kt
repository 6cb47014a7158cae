/*
 * Toggles an option value button between Selected and Unselected on click and runs the matching
 * visual hook. It then reports the option id, input type and value to the product list.
 */
package app.customization.input

import android.util.Log
import android.view.View
import app.contract.ProductListView
import retail.customization.OptionGroup
import retail.customization.RetailProductCustomizationOptionValue

class OptionButtonClickListener (
    val optionId: Int?,
    val listener: ProductListView?,
    val buttonView: OptionValueButton,
    val inputType: OptionGroup?,
    val value: RetailProductCustomizationOptionValue
): View.OnClickListener {
    override fun onClick(v : View) {
        val button = buttonView
        val status = button.currentStatus
        val selected = OptionButtonView.ButtonStatus.Selected

        val newStatus = (if (status == selected) {
            OptionButtonView.ButtonStatus.Unselected
        } else {
            selected
        })

        button.currentStatus = newStatus
        // Comparing ordinals works here because newStatus is one of the two constants set just
        // above.
        when (newStatus.ordinal) {
            selected.ordinal -> {
                button.onSelected()
            }
            OptionButtonView.ButtonStatus.Unselected.ordinal -> {
                button.onUnselected()
            }
        }

        val type = inputType
        Log.d("aaa", "setOptionClickListener updateButtonStatusOnClick with productOptionInputType:$type")
        // The same call is made whether the button was just selected or just unselected.
        listener?.showProducts(optionId, type, value)
    }
}
