/*
 * Success callback for saving user info: it logs the given name, or the text "null" when there is
 * none, and refreshes the controller's view.
 */
package app.account.personalisation

import app.click.Helpers

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class UserInfoSaveHandler(private val controller: SessionState) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        Helpers.logDebug("onSave ", info?.givenName.toString(), "aaa")

        controller.view.refresh()

    }
}
