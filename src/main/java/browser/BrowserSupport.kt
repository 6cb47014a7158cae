package browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Readies the browser that opens the app's web links: binds and warms up the device's Custom Tabs
 * browser before a link opens (the settings screen, the privacy and terms links). Nothing happens
 * when no such browser is installed.
 */
object BrowserSupport {
    @JvmStatic
    fun prepare(context: Context?) {
        if (context == null) return
        val browserPackage = CustomTabsClient.getPackageName(context, null) ?: return
        CustomTabsClient.connectAndInitialize(context, browserPackage)
    }
}
