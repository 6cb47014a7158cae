package app.core

import android.content.Context

/**
 * A signed-in session of an outside account, which logging in or out ends. The app keeps none
 * (AuthSession.getActiveSession answers null), so clear has nothing stored to drop.
 */
open class ActiveSession {
    companion object {
        @JvmStatic
        fun clear(context: Context) {
        }
    }
}
