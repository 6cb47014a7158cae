/*
 * Forwards each text change in a CustomizationInputView to that view's listener, paired with the
 * view's option uid.
 */
package app.customization.input

import android.text.Editable
import android.text.TextWatcher

class OptionTextWatcher(val listener: CustomizationInputView) : TextWatcher {
    override fun afterTextChanged(editText: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
       val updatedName = text.toString()
        // Nothing is sent when optionName is null, which is the case for views built without a
        // customization option.
        listener.optionName?.let { name ->
            listener.listener?.showSortOption(name, updatedName)
        }
    }
}
