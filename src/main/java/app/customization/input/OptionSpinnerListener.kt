/*
 * Maps spinner selections back to option values for the product list. A real value triggers
 * showProducts with its own type, while the placeholder or no selection triggers showItemCount for
 * the option.
 */
package app.customization.input

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.contract.ProductListView
import retail.customization.RetailProductCustomizationOptionValue

class OptionSpinnerListener(
    val values: List<RetailProductCustomizationOptionValue>?,
    val listener: ProductListView?,
    val optionId: Int?
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val optionId = optionId

        val listener = listener
        // Position 0 is the "-" placeholder
        if (position > 0) {
            val selectedItem = parent!!.getItemAtPosition(position).toString()
            // The adapter lists a "-" placeholder before the values, so position 2 maps to
            // values[1].
            val value = values?.get(position - 1)
            if (value != null) {
                Log.d("aaa", "selectedItem $selectedItem ${value.title}")
                listener?.showProducts(optionId, value.retailProductCustomizationOptionType, value)
            }
        } else {
            // Choosing the placeholder again resets the option the same way as having nothing
            // selected.
            Log.d("aaa", "onNothingSelected")
            listener?.showItemCount(optionId)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        Log.d("aaa", "onNothingSelected ")
        listener?.showItemCount(optionId)
    }
}
