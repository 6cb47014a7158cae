/*
 * Drives a password reset in the emulated app against its own content server: an account is
 * registered on the server, the app starts pointed at it, and the login screen is opened at its
 * password step. Tapping "Forgot password?" and confirming makes the app ask the server for a
 * code; the test reads that code from the server's kept "sso_codes" records and types it on the
 * code screen, as the fan would from their mail. The new-password dialog then resets the password,
 * after which the session must be signed in and both screens closing.
 */
package app.auth

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import server.ContentServer

/** "Forgot password?" on the login screen sends a code to the e-mail; with it the fan sets a new password and is signed in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ForgotPasswordTest {
    /**
     * A field initializer, so each test instance gets its own started server before the test body
     * runs; stop() shuts it down.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        // AuthSession.instance is a process-wide singleton; clearing it keeps this test's session
        // out of the next test in the same JVM.
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun theEmailedCodeSetsANewPassword() {
        TestStart.register(server)
        TestStart.startApp(server.baseUrl())

        val page = TestStart.openLoginAtPasswordStep()
        val login = page.requireActivity()
        page.binding.forgotPassword.performClick()
        // The latest alert dialog here is the confirmation opened by the tap; only its positive
        // button sends the code request.
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // A code goes to the fan's e-mail and the code screen opens.
        var started: Intent? = null
        waitFor({ "no code screen: ${server.requests()}" }) {
            // nextStartedActivity takes the intent off Robolectric's queue, so the first one found
            // is kept in started instead of being read again on the next poll.
            started = started ?: shadowOf(login).nextStartedActivity
            started?.component?.className == CodeVerificationActivity::class.java.name
        }
        // last() is the newest code, the one this request produced.
        val code = server.kept("sso_codes").last().asJsonObject
        assertEquals("fan@example.com", code["identifier"].asString)
        // Robolectric does not launch the code screen itself; building it from the captured intent
        // gives it the same extras the login screen sent.
        val screen = Robolectric.buildActivity(CodeVerificationActivity::class.java, started).setup().get()
        // One character per box, digit i into inputs[i]; no button is pressed, so filling the
        // boxes alone moves the screen on.
        code["code"].asString.forEachIndexed { i, digit -> screen.binding.codeVerification.inputs[i].setText(digit.toString()) }

        // The screen asks for the new password twice; the reset signs the fan in and closes both screens.
        waitFor({ "no new password dialog" }) { ShadowAlertDialog.getLatestAlertDialog() != ask }
        val reset = ShadowAlertDialog.getLatestAlertDialog()
        reset.findViewById<EditText>(R.id.password).setText("newpass123")
        reset.findViewById<EditText>(R.id.repeat_password).setText("newpass123")
        reset.findViewById<View>(R.id.buttonResetPassword).performClick()
        waitFor({ "not signed in: ${server.requests()}" }) { AuthSession.instance!!.isLoggedIn() && screen.isFinishing && login.isFinishing }

        assertEquals("sso-1", AuthSession.instance!!.requestToken().blockingFirst().uid)
    }
}
