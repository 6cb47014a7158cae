/*
 * Rewrites https links so their query carries the tracker's UTM pairs, then chooses where the link
 * goes. openLink casts the instance to UtmTracker and reads its sessionTracker and
 * analyticsHelper. An excluded host sends the unrewritten link to the browser, and a router that
 * accepts the rewritten link takes it over. Any other link goes to the browser rewritten.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.tracking.UtmTracker
import java.net.URL

open class UrlOpener(
    val context: Context?,
) {

    fun open(url: String) = openLink(url)

    fun openLink(url: String) {
        Log.d("aaa", "Fensatro openLink: $url")
        // A null from rewriteUrl, which happens for any link that is not https, ends the call with
        // nothing opened.
        val analyticsUrl = rewriteUrl(url) ?: return
        // Throws ClassCastException unless this instance is a FensatroLauncher.
        val launcher = this as UtmTracker

        // Links whose host is in the excluded domains open as given, without rewriting.
        val sessionTracker = launcher.sessionTracker
        if (sessionTracker != null) {
            val excludedDomains = sessionTracker.result ?: emptySet()
            val host = try {
                URL(analyticsUrl).host.let { rawHost ->
                    if (rawHost.startsWith("www.")) rawHost.substring(4) else rawHost
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (excludedDomains.contains(host)) {
                openInBrowser(url)
                return
            }
        }

        val analyticsHelper = launcher.analyticsHelper
        if (analyticsHelper != null) {
            val targets = analyticsHelper.targets
            val handledInternally = targets.any { router -> router.canHandle(analyticsUrl) }
            if (handledInternally) {
                // Every router is notified once any of them can handle the link.
                targets.forEach { router -> router.handleUrl(analyticsUrl) }
                return
            }
        }
        openInBrowser(analyticsUrl)
    }

    fun rewriteUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        val isHttps = url.startsWith("https://")
        if (isHttps) {
            val utmParams = (this as UtmTracker).utmParams
            val localUri = Uri.parse(url)
            val builder = localUri.buildUpon()
            builder.clearQuery()
            val exclusions = utmParams?.map { it.first }?.toSet().orEmpty()

            // Uri.getQueryParameter returns only the first value of a name, so repeated keys such
            // as "x=1&x=2" come back as a single "x=1".
            val notUtmParams = localUri.queryParameterNames.filter { !exclusions.contains(it) }
            notUtmParams.forEach { key ->
                builder.appendQueryParameter(key, localUri.getQueryParameter(key))
            }

            utmParams?.forEach {
                builder.appendQueryParameter(it.first, it.second)
            }
            return builder.build().toString()
        }
        return null
    }

    fun openInBrowser(url: String) {
        // Without a context, or for a non-https link, nothing is started.
        if (context != null && url.startsWith("https://")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        }
    }
}
