package app.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import de.galvovio.west_ham_united.R
import othermedia.android.fensatro_lib.fensatro_widgets.CodeVerificationView

/**
 * A character typed into input [index] of a CodeVerificationView moves the focus to the next input
 * and submits the code once every input is filled.
 */
class CodeTextWatcher(private val view: CodeVerificationView, private val index: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        val inputs = view.findViewById<LinearLayout>(R.id.inputs_container)
        inputs.getChildAt(index + 1)?.findViewById<EditText>(R.id.input)?.requestFocus()
        CodeVerificationView.submitIfComplete(view)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
