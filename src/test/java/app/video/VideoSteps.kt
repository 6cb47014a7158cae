package app.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login2.LoginFragment2
import app.session.AuthSession
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** The steps the video tests share: waiting on the main looper, the texts on screen, a signed-in fan. */
object VideoSteps {
    fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun post(server: ContentServer, path: String, form: String): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.responseCode
    }

    /** A fan's account made on the server, then signed in on the app's login screen. */
    fun signIn(server: ContentServer) {
        post(server, "sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        assertEquals(200, post(server, "sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code"))
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        assertTrue(waitFor { page.binding.loginButton.visibility == View.VISIBLE })
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        assertTrue(waitFor { AuthSession.instance?.isAuthenticated() == true })
    }
}
