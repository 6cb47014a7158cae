package startup

import android.content.Context

/** The app-wide object the application creates once at its start (WauApplication.onCreate). */
class StartupService(val context: Context) {
    companion object {
        @JvmField
        var instance: StartupService? = null
    }
}
