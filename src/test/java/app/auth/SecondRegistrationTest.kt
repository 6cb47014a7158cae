/*
 * Registers a first fan on the register tab, enters the code the server kept for them and waits
 * for the sign-in. That fan then signs out through the settings screen's account card and its
 * confirmation dialog. A second registration with another e-mail must then get a code of its own,
 * read from the newest kept "sso_codes" record. register fills the whole form, submits it and
 * returns the intent for the code screen it opened.
 */
package app.auth

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import app.ui.AccountSettingsView
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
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

/** After the first fan registered on the register tab and signed out, a second fan registers with a code of their own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SecondRegistrationTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        // The settings screen is opened here, so AccountSettingsView.instance is cleared along
        // with the session and neither carries into another test.
        AccountSettingsView.instance = null
        server.stop()
    }

    /** The register tab sent for email; the code screen it opens. */
    private fun register(app: Application, email: String): Intent {
        val form = TestStart.openRegisterTab(app)
        form.binding.emailInput.setText(email)
        form.binding.firstNameInput.setText("Sam")
        form.binding.lastNameInput.setText("Fan")
        form.binding.passwordInput.setText("secret123")
        form.binding.confirmPasswordInput.setText("secret123")
        // The date of birth is typed as text rather than picked.
        form.binding.dobInput.setText("01/02/1995")
        form.binding.containerSignupEmail.performClick()
        var started: Intent? = null
        waitFor({ "no code screen for $email: ${server.requests()}" }) {
            // nextStartedActivity removes the intent it returns, so the first one found is kept in
            // started rather than lost on the next poll.
            started = started ?: shadowOf(form.requireActivity()).nextStartedActivity
            started?.component?.className == CodeVerificationActivity::class.java.name
        }
        // The wait ends only once started holds the code screen's intent, so it is set here.
        return started!!
    }

    @Test
    fun aSecondFanIsSentACodeAfterTheFirstSignedOut() {
        val app = TestStart.startApp(server.baseUrl())
        // Only the first registration's code screen is built and used; the second intent serves
        // only to show that a code screen opened.
        val screen = Robolectric.buildActivity(CodeVerificationActivity::class.java, register(app, "first@example.com")).setup().get()
        // At this point just one registration has been sent, so the newest kept code is the first
        // fan's.
        server.kept("sso_codes").last().asJsonObject["code"].asString
            .forEachIndexed { i, digit -> screen.binding.codeVerification.inputs[i].setText(digit.toString()) }
        waitFor({ "not signed in: ${server.requests()}" }) { AuthSession.instance!!.isLoggedIn() }

        // Signed out on the settings' account card.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        // While signed in, the account card opens a confirmation; only its positive button signs
        // out.
        settings.controller!!.accountCard!!.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The second registration must start signed out, so the test waits for the sign-out to
        // finish first.
        waitFor { !AuthSession.instance!!.isLoggedIn() }

        register(app, "second@example.com")
        assertEquals("second@example.com", server.kept("sso_codes").last().asJsonObject["identifier"].asString)
    }
}
