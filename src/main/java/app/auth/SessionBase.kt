/*
 * Reports logged-in only when the stored "logged_in" value equals "ok".
 */
package app.auth

import android.content.Context
import storage.CartStorage as SessionStore

open class SessionBase(val context: Context) {
    fun isLoggedIn2(): Boolean {
        return SessionStore.read(context, "logged_in") == "ok"
    }
}
