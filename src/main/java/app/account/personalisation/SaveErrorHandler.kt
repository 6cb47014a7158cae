/*
 * Error callback for saving that logs the throwable's message for debugging.
 */
package app.account.personalisation

import app.click.Helpers

object SaveErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // A null message is logged as the text "null".
        Helpers.logDebug("onSave error ", throwable.message.toString(), "aaa")
    }
}
