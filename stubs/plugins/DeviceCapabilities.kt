// Stand-in for Kaltura PlayKit's device capability report (no registry serves PlayKit): whether the
// device was checked, and the build fingerprint the last check ran on.
package plugins

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

object DeviceCapabilities {
    @JvmField
    var checked = false

    @JvmField
    val fingerprint: String? = Build.FINGERPRINT

    /** The background check: records the fingerprint it ran on, so the next start skips it. */
    @JvmStatic
    fun check(context: Context, prefs: SharedPreferences): Runnable = Runnable {
        prefs.edit().putString("Build.FINGERPRINT", fingerprint).apply()
        checked = true
    }
}
