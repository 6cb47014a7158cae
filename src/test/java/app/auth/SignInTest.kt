package app.auth

import android.app.ActivityManager
import android.os.Looper
import android.view.View
import app.environment.AppEnvironment
import app.login2.LoginFragment2
import app.session.AuthSession
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Issue 12: signing in with e-mail and password on the login screen leaves the session signed in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SignInTest {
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

    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun signingInWithEmailAndPasswordLeavesTheSessionSignedIn() {
        // The account, registered through the server's own route.
        post("sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        assertEquals(200, post("sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code"))

        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "    <string name=\"${AppEnvironment.API_HOST_KEY}\">${server.baseUrl()}</string>\n" +
            "    <string name=\"${AppEnvironment.FEED_HOST_KEY}\">${server.baseUrl()}</string>\n</map>\n")
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        RuntimeEnvironment.getApplication()

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        settle()
        assertEquals(View.VISIBLE, page.binding.loginButton.visibility)
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        settle()

        assertTrue(server.requests().count { it == "POST /sso/token" } >= 2)
        assertTrue(AuthSession.instance!!.isLoggedIn())
        assertTrue(activity.isFinishing)
    }
}
