/*
 * Pushes the user's full name, the shirt options and the carousel position to the controller's
 * session whenever user info arrives; nothing happens when that session is null.
 */
package app.account.personalisation

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class UserNameUpdater(private val controller: SessionState) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {

        // Missing parts become empty and trim removes the extra space, e.g. only the given name
        // "Ann" gives "Ann".
        val currentName = "${info?.givenName ?: ""} ${info?.familyName ?: ""}".trim()

        controller.apply {
            session?.let { session ->
                session.updateFullName(currentName)

                session.showShirtOptions(view.items)

                session.scrollCarouselToPosition(view.tabPosition)
            }
        }
    }
}
