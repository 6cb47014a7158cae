/*
 * On a successful save, logs the user's sub, calls refresh on the presenter's repository, then
 * tells the view, if any, to show the saved message, hide progress and finish.
 */
package app.profile

import app.click.Helpers
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class SaveSuccessHandler(
    private val presenter: AvatarController
) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        val a = presenter
        Helpers.logDebug("onSave ", info?.sub, "aaa")
        // Runs even with no view, so stored state is updated whether or not a screen is attached.
        a.repository.refresh()
        val a1 = a.view
        a1?.showSavedMessage()
        a1?.hideProgress()
        a1?.onFinish()
    }
}
