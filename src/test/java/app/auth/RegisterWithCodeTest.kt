package app.auth

import android.app.Activity
import android.content.Intent
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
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
import server.ContentServer

/** Issue 12: registering on the register tab sends a code; entering it on the code screen signs the new fan in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class RegisterWithCodeTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun theEmailedCodeCompletesTheRegistrationAndSignsIn() {
        val app = TestStart.startApp(server.baseUrl())

        val form = TestStart.openRegisterTab(app)
        val login = form.requireActivity()
        form.binding.emailInput.setText("new.fan@example.com")
        form.binding.firstNameInput.setText("Sam")
        form.binding.lastNameInput.setText("Fan")
        form.binding.passwordInput.setText("secret123")
        form.binding.confirmPasswordInput.setText("secret123")
        form.binding.dobInput.setText("01/02/1995")
        form.binding.containerSignupEmail.performClick()

        // The code is sent and the code screen opens.
        var started: Intent? = null
        waitFor({ "no code screen: ${server.requests()}" }) {
            started = started ?: shadowOf(login).nextStartedActivity
            started?.component?.className == CodeVerificationActivity::class.java.name
        }
        val code = server.kept("sso_codes").last().asJsonObject
        assertEquals("new.fan@example.com", code["identifier"].asString)
        val screen = Robolectric.buildActivity(CodeVerificationActivity::class.java, started).setup().get()
        assertTrue(TestStart.texts(screen.binding.rootLayout).contains("Please enter the verification code sent to your email"))

        // The fan types the emailed code; the account is registered with it and signed in.
        code["code"].asString.forEachIndexed { i, digit -> screen.binding.codeVerification.inputs[i].setText(digit.toString()) }
        waitFor({ "not signed in: ${server.requests()}" }) { AuthSession.instance?.isLoggedIn() == true && screen.isFinishing && login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("sso-1", AuthSession.instance!!.requestToken().blockingFirst().uid)
        assertTrue(server.requests().containsAll(listOf("POST /sso/verification", "POST /sso/verify", "POST /sso/token")))
    }
}
