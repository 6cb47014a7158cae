/*
 * Opens links tapped in a WebView and reports each tap to analytics. A link goes to the UrlOpener
 * from getListener, or to an ACTION_VIEW intent when getListener returns null. LinkWebViewClient
 * is an inner class, so it uses the enclosing handler's context and getListener. Requests whose
 * path ends in favicon.ico are passed on through RequestWrapper.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.analytics.AnalyticsConfig
import app.crest.NewsItemMapper
import app.device.UrlOpener
import app.events.EventCache
import app.analytics.ReportStore
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

open class ArticleLinkHandler(
    @JvmField val context: Context
) {
    val mapper = NewsItemMapper()

    /**
     * Subclasses must override this. The base version throws, and shouldOverrideUrlLoading calls
     * it for every link, so a handler without an override fails on the first tap.
     */
    open fun getListener(): UrlOpener? {
        throw NullPointerException()
    }

    inner class LinkWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * This onReceivedError overload exists only from API 23, hence the annotation.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Load errors are ignored.
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Favicon requests are passed on with an empty URL.
            return if (request.url?.path?.endsWith("favicon.ico") == true) {
                super.shouldInterceptRequest(view, RequestWrapper(request))
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            Log.d("aaa", "shouldOverrideUrlLoading: ${getListener() == null} ${request.url}")
            // Without a listener, the link goes to whichever app handles ACTION_VIEW for that URI,
            // started from the handler's context.
            if (getListener() == null) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(request.url.toString())
                )
                context.startActivity(intent)
            } else {
                getListener()?.openLink(request.url.toString())
            }
            // Analytics run after the link has been handed off. The ccaEnabled and firebaseEnabled
            // reports are independent, so both, one or neither may be sent.
            val flags = AnalyticsConfig.flags
            val url = request.url.toString()
            if (flags.ccaEnabled) {
                val data = CcaEventData()
                androidx.collection.a_2.f(data, "events", "news_article", "link")
                data.identifier1 = url
                val events: HashMap<String, CcaEventData> = EventCache.eventCache
                // Nothing is sent when ReportStore has no instance.
                ReportStore.instance?.send(data)
            }
            if (flags.firebaseEnabled) {
                val bundle = Bundle()
                bundle.putString("URL", url)
                // Logged with the full URL under the "URL" key; nothing is sent when the Firebase
                // analytics holder is null.
                app.firebase.AnalyticsHolder.firebaseAnalytics?.logEvent("events_link_news_article", bundle)
            }
            // Always true, so the WebView never loads the link itself, whichever path opened it.
            return true
        }
    }

    /**
     * Forwards the wrapped request's headers and method but replaces its URL with Uri.parse("").
     * It reports redirect, gesture and main-frame as false, regardless of the original request.
     */
    private class RequestWrapper(private val delegate: WebResourceRequest) :
        WebResourceRequest {

        override fun getUrl(): Uri = Uri.parse("")
        override fun getRequestHeaders(): MutableMap<String, String> = delegate.requestHeaders
        override fun getMethod(): String = delegate.method
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun isForMainFrame(): Boolean = false
    }
}
