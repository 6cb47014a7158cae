/*
 * Wraps the private youbora_infinity preferences, which SessionPlugin also writes directly;
 * putContextId saves asynchronously through apply.
 */
package infinity

import android.content.Context
import android.content.SharedPreferences

// ---- Session storage ----

class SessionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("youbora_infinity", Context.MODE_PRIVATE)

    fun putContextId(contextId: String?) {
        prefs.edit().putString("context_id", contextId).apply()
    }

}
