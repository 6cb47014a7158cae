package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens a web page in a Custom Tab of the device's browser. */
object CustomTabLauncher {
    /** Opens [uri]; false when no browser can show it. */
    @JvmStatic
    fun open(context: Context, uri: Uri): Boolean {
        return try {
            CustomTabsIntent.Builder().build().launchUrl(context, uri)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
