package androidx.media3.ui

import android.content.Context
import android.content.DialogInterface
import app.session.AuthSession
import app.ui.AccountSettingsView

/** The app's dialog button listener (R8 put it under this name); [kind] picks the action. */
class b0_2(val kind: Int, val context: Context, val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // The log-out confirmation: clears the session, then the account card shows log in.
            1 -> {
                (AuthSession.instance ?: AuthSession(context)).logOut()
                (target as AccountSettingsView).refreshAccountLink()
            }
        }
    }
}
