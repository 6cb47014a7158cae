package de.galvovio.west_ham_united.ui.shop.checkout

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import dialogs.DismissClickListener

/** The payment error dialog's "more info" button: shows the message the payment server sent. */
class MoreInfoClickListener(private val context: Context, private val message: String) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, DismissClickListener())
            .show()
    }
}
