package app.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import app.login2.LoginFragment2
import app.session.AuthSession
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** Issue 12: the account info screen saves a new first name through the SSO profile update, which the SSO user info then answers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class EditProfileTest {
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
    fun aNewFirstNameIsSavedAndReadBack() {
        post("sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        post("sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code")
        val app = TestStart.startApp(server.baseUrl())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        waitFor { page.binding.loginButton.visibility == View.VISIBLE }
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        waitFor { AuthSession.instance!!.isLoggedIn() }

        // The account info screen, as the settings' account details open it.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java)).setup().get()
        waitFor { info.binding.firstNameInput.text.toString() == "Sam" }
        assertEquals("Sam", info.binding.firstNameInput.text.toString())
        info.binding.firstNameInput.setText("Samuel")
        assertEquals(View.VISIBLE, info.binding.container.visibility)
        info.binding.fieldsLayout.performClick()
        // The progress goes when the SSO has answered the update.
        waitFor { info.binding.container.visibility == View.GONE }
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())

        // Read back from the SSO user info with the session's own token.
        val token = AuthSession.instance!!.getAuthToken().blockingFirst().getAccessToken()
        val connection = URL(server.baseUrl() + "sso/userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val info2 = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        assertEquals("Samuel", info2["given_name"].asString)
        assertEquals("Fan", info2["family_name"].asString)
    }
}
