package app.ui.actions

import androidx.appcompat.app.AlertDialog
import de.galvovio.west_ham_united.R

/**
 * Shows error messages emitted by the delegate of an AddressLookupView.
 *
 * @property delegateCnt The AddressLookupView in which the error dialog is shown.
 */
class ObserveDelegateContinuation(val delegateCnt: AddressLookupView) {

    /**
     * Shows an error with the given error message, or a generic one when it is null.
     *
     * @param errorMsg The error message to display.
     */
    fun showError(errorMsg: String?) {
        // A null message falls back to the component_error string from localizedContext.
        val message = errorMsg ?: delegateCnt.localizedContext.getString(R.string.component_error)
        // The dialog is built on the view's own context, while the fallback text comes from
        // localizedContext.
        AlertDialog.Builder(delegateCnt.context).setTitle(R.string.error_dialog_title).setMessage(message).setPositiveButton(R.string.error_dialog_button,
                DialogClickListener(0)).show()
    }
}
