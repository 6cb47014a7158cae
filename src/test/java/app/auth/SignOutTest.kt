package app.auth

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import app.login2.LoginFragment2
import app.session.AuthSession
import app.start.TestStart
import app.state.AppGlobals
import app.ui.AccountSettingsView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** Issue 12: signing out from the settings screen ends the session and drops the cached token. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SignOutTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        AccountSettingsView.instance = null
        server.stop()
    }

    private fun post(path: String, form: String): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.responseCode
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signingOutInTheSettingsEndsTheSessionAndDropsTheCachedToken() {
        post("sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        post("sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code")
        val app = TestStart.startApp(server.baseUrl())

        // Signed in on the login screen first.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        waitFor { page.binding.loginButton.visibility == View.VISIBLE }
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        waitFor { AuthSession.instance!!.isLoggedIn() && AppGlobals.lastToken != null }
        assertNotNull(AppGlobals.lastToken)

        // The settings screen's account card asks to confirm, then signs out.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val card = settings.controller!!.accountCard!!
        assertEquals(app.getString(R.string.log_out), card.lv_title!!.text.toString())
        card.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !AuthSession.instance!!.isLoggedIn() }

        assertFalse(AuthSession.instance!!.isLoggedIn())
        assertNull(AppGlobals.lastToken)
        assertEquals(app.getString(R.string.login), card.lv_title!!.text.toString())
    }
}
