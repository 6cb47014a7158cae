package app.account

import android.content.Intent
import android.webkit.CookieManager
import app.environment.AppEnvironment
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import othermedia.android.clubcast_lib.browserLogin.FensatroBrowser
import server.ContentServer
import java.net.URI

/**
 * The club browser signs in on the SSO host of the settings: it sets the login-code cookie
 * for the SSO browser page and loads that page with the page to go on to. Nothing in the app starts it,
 * so the test gives it the extras it reads.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class BrowserSignInTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theBrowserLoadsTheSsoPageWithTheLoginCodeCookie() {
        val app = TestStart.startApp(server.baseUrl())
        val ssoDomain = URI(AppEnvironment.apiHost(app)).authority
        val intent = Intent(app, FensatroBrowser::class.java)
            .putExtra("ssoDomain", ssoDomain)
            .putExtra("urlToLaunch", "https://$ssoDomain/account/./tickets/../profile")
            .putExtra("browser_login_code", "c0de42")

        val browser = Robolectric.buildActivity(FensatroBrowser::class.java, intent).setup().get()

        val standIn = URI(server.baseUrl()).authority
        assertEquals("https://$standIn/sso/browser?redirect_uri=https://$standIn/account/profile",
            shadowOf(browser.binding.webView).lastLoadedUrl)
        val cookie = CookieManager.getInstance().getCookie("https://$standIn/sso/browser")
        assertTrue(cookie, cookie.contains("cc_sso_browser_login_code=c0de42"))
    }
}
