/*
 * Handles account card taps: action 0 logs out of the shared session, or a fresh one if none
 * exists, then notifies the owner's listener; other actions open a link.
 */
package app.ui

import android.view.View
import app.session.AuthSession
import app.tracking.UtmTracker

class AccountClickListener(val owner: AccountSettingsView, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (AuthSession.instance ?: AuthSession(owner.context!!)).logOut()
                owner.listener?.onAction(0)
            }
            else -> {
                UtmTracker(owner.context).openLink("https://developer.example/")
            }
        }
    }
}
