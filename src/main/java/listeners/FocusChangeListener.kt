package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus listener of the shop's text inputs, by kind. Kind 1 (CustomizationInputView's field) opens
 * the soft keyboard when the field gains focus, as the app's other text fields do.
 */
class FocusChangeListener(private val owner: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 1 && hasFocus) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
