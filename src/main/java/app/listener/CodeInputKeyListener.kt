/*
 * Each input of the code view gets its own listener, which knows its position; on a delete it
 * finds the previous sibling in the inputs container and focuses that sibling's input field.
 */
package app.listener

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import de.galvovio.west_ham_united.R
import othermedia.android.fensatro_lib.fensatro_widgets.CodeVerificationView

/**
 * Delete on an empty input of a CodeVerificationView moves the focus back to the input before it.
 */
class CodeInputKeyListener(
    private val view: CodeVerificationView,
    private val input: EditText,
    private val index: Int
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down event counts, so one press moves the focus once; index 0 has no input
        // before it.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN
            && input.text.isEmpty() && index > 0
        ) {
            val inputs = view.findViewById<LinearLayout>(R.id.inputs_container)
            inputs.getChildAt(index - 1)?.findViewById<EditText>(R.id.input)?.requestFocus()
        }
        // Returns false even after moving the focus, so the key is never consumed and the field
        // still handles the delete itself.
        return false
    }
}
