/*
 * On a failed save, logs the error message twice around hiding the presenter's progress and
 * showing an error; both view calls are skipped when the presenter has no view.
 */
package app.profile

import app.click.Helpers

class SaveErrorHandler(
    private val presenter: AvatarController
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val a = presenter
        Helpers.logDebug("onSave error ", error.message, "aaa")
        val a1 = a.view
        a1?.hideProgress()
        a1?.showError()
        Helpers.logDebug("onSave error ", error.message, "aaa")
    }
}
