/*
 * Hosts an in-app WebView for browser SSO login. onCreate builds the view binding by hand from the
 * inflated layout and reads the SSO domain, launch URL and login code from the intent extras. It
 * then stores a cookie holding the login code for that domain, and BrowserLoginCallback receives
 * the CookieManager result. The refresh and close buttons hand their clicks to dispatcher
 * listeners, and back presses walk the WebView history before the activity closes.
 */
package othermedia.android.clubcast_lib.browserLogin

import app.ui.actions.ViewClickDispatcher
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import databinding.ActivityClubcastBrowserBinding
import de.galvovio.west_ham_united.R
import java.time.Duration
import java.time.Instant
import java.util.Date
import app.ui.handlers.DispatchingClickListener
import app.login.BrowserLoginCallback

class FensatroBrowser : AppCompatActivity() {

    lateinit var binding: ActivityClubcastBrowserBinding
    var ssoDomain: String? = null
    var urlToLaunch: String = ""
    private var browserLoginCode: String? = null

    /**
     * The activity is left only when the WebView has no earlier page to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_fensatro_browser, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
        if (close != null) {
            // Each view that is found moves missingId on to the next lookup, so a failed lookup
            // leaves its own id for the exception; for example, if close and container are found
            // but divider is missing, the exception reports divider.
            missingId = androidx.navigation.ui.R.id.container
            if (ViewBindings.findChildViewById<RelativeLayout>(view, androidx.navigation.ui.R.id.container) != null) {
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.refresh
                    val refresh = ViewBindings.findChildViewById<ImageView>(view, R.id.refresh)
                    if (refresh != null) {
                        missingId = R.id.webView
                        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                        if (webView != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws.
                            val root = view as RelativeLayout
                            binding = ActivityClubcastBrowserBinding(root, close, divider, refresh, webView)
                            setContentView(root)

                            ssoDomain = intent.getStringExtra("ssoDomain")
                            urlToLaunch = intent.getStringExtra("urlToLaunch").orEmpty()
                            browserLoginCode = intent.getStringExtra("browser_login_code")

                            binding.webView.settings.javaScriptEnabled = true
                            // A plain WebViewClient keeps followed links inside this WebView.
                            binding.webView.webViewClient = WebViewClient()

                            binding.refresh.setOnClickListener(ViewClickDispatcher(this, 14))
                            binding.close.setOnClickListener(DispatchingClickListener(this, 20))
                            // Short-lived cookie carrying the browser login code for the SSO domain
                            val expires = Instant.now().plusMillis(Duration.ofMinutes(5).toMillis())
                            // expires is set five minutes ahead, matching Max-Age=300 seconds, and
                            // Domain and Path limit the cookie to the /sso/browser URL built
                            // below.
                            val cookie = "cc_sso_browser_login_code=$browserLoginCode; Domain=$ssoDomain; expires=${Date.from(
                                expires)}; HttpOnly; Max-Age=300; Path=/sso/browser; SameSite=Strict; Secure;"
                            val url = "https://$ssoDomain/sso/browser"
                            val callback = BrowserLoginCallback(this)
                            val cookieManager = CookieManager.getInstance()
                            // setCookie runs asynchronously and passes whether the cookie was set
                            // to the callback.
                            cookieManager.setCookie(url, cookie, callback)
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
