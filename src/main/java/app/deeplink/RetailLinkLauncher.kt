package app.deeplink

import android.content.Context
import android.content.Intent
import deeplinks.DeepLinkLauncher

class RetailLinkLauncher(context: Context?) : DeepLinkLauncher() {
    /**
     * The context must not be null, or this throws before the init block runs.
     */
    val targets: List<UrlRouter> = listOf(UrlRouter(context!!))

    init {
        // Intent for the main activity; it is built here but never started
        val intent = Intent()
        val packageName = context?.packageName
        intent.setClassName(packageName ?: "", "com.dalrelia.clubcastcore.MainActivity")
    }
}
