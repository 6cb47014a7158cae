package app.auth

import android.os.Looper
import android.view.View
import app.login2.LoginFragment2
import app.session.AuthSession
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Issue 12: the login screen refuses a wrong password with its message and stays open (a class of
 * its own beside SignInTest: the app's start sets process-wide singletons, once a JVM).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class WrongPasswordTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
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
    fun aWrongPasswordIsRefusedWithTheScreensMessage() {
        post("sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        post("sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code")
        TestStart.startApp(server.baseUrl())

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        waitFor { page.binding.loginButton.visibility == View.VISIBLE }
        page.binding.passwordEditText.setText("wrong-pass1")
        page.binding.loginButton.performClick()
        waitFor { page.binding.errorText.visibility == View.VISIBLE }

        assertEquals("The email or password is not correct", page.binding.errorText.text.toString())
        assertFalse(AuthSession.instance!!.isLoggedIn())
        assertFalse(activity.isFinishing)
    }
}
