/*
 * Once the browser reports its JavaScript value, loads the SSO browser-login page on ssoDomain in
 * the binding's WebView. The normalized urlToLaunch is added as redirect_uri when it parses.
 */
package app.login

import android.webkit.ValueCallback
import java.net.URI
import java.net.URISyntaxException
import othermedia.android.clubcast_lib.browserLogin.FensatroBrowser

class BrowserLoginCallback(browser: FensatroBrowser) : ValueCallback<Boolean> {
	val browser = browser
	override fun onReceiveValue(hasJavaScript: Boolean?) {
		var loginURL: String? = null
		val browser: FensatroBrowser = browser
		val binding = browser.binding
		val ssoLoginDomain = browser.ssoDomain
		val urlToLaunch = browser.urlToLaunch
		if (urlToLaunch != null) {
			try {
				loginURL = URI(urlToLaunch).normalize().toString()
			} catch (e: URISyntaxException) {
				// an invalid URL leaves the redirect unset
			}
		}
		// With no redirect, as with a null urlToLaunch, the bare /sso/browser URL loads.
		val siteLoginURL = if (loginURL != null) {
			"https://$ssoLoginDomain/sso/browser?redirect_uri=$loginURL"
		} else {
			"https://$ssoLoginDomain/sso/browser"
		}

		binding.webView.loadUrl(siteLoginURL)
	}
}
