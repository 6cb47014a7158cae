/*
 * Writes the current time in milliseconds under last_active_id on requests; the first
 * /infinity/session/start request clears enabled, so shouldProcess returns false from then on
 * unless it is re-enabled.
 */
package infinity

import android.content.Context
import app.analytics4.RequestPlugin
import app.request.Request

// ---- /infinity/session/start plugin ----

class SessionPlugin(context: Context) : RequestPlugin() {

    val store = SessionStore(context)

    override fun shouldProcess(request: Request): Boolean {
        if (enabled && "/infinity/session/start".equals(request.path)) {
            enabled = false
        }
        return enabled
    }

    override fun onRequest(request: Request) {
       store.prefs.edit().putLong("last_active_id", System.currentTimeMillis()).apply()
    }

}
