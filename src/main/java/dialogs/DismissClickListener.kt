package dialogs

import android.content.DialogInterface

/**
 * The dialogs' dismiss button: a tap closes the dialog. The selector names the dialog it was made
 * for; every dialog closes the same way.
 */
class DismissClickListener @JvmOverloads constructor(val selector: Int = 0) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
