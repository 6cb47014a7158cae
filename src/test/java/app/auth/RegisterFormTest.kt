/*
 * Fills every register field except the first name, submits, and checks that the form refuses
 * locally. The first-name error icon alone must show, with a toast naming the field, while the
 * progress bar stays hidden and the server's request log holds no /sso/ call.
 */
package app.auth

import android.os.Looper
import android.view.View
import app.session.AuthSession
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.ContentServer

/** The register tab's form catches an empty required field before anything is sent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class RegisterFormTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun anEmptyFirstNameIsCaughtByTheForm() {
        val app = TestStart.startApp(server.baseUrl())

        val form = TestStart.openRegisterTab(app)
        form.binding.emailInput.setText("new.fan@example.com")
        form.binding.lastNameInput.setText("Fan")
        form.binding.passwordInput.setText("secret123")
        form.binding.confirmPasswordInput.setText("secret123")
        form.binding.dobInput.setText("01/02/1995")
        form.binding.containerSignupEmail.performClick()
        // Runs the work the click posted to the main looper, so the checks below see the form
        // after its validation.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, form.binding.iwErrorFirstName.visibility)
        // The e-mail and password are valid, so their icons stay hidden: only the empty field is
        // flagged.
        assertEquals(View.GONE, form.binding.iwErrorEmail.visibility)
        assertEquals(View.GONE, form.binding.iwErrorPassword.visibility)
        assertEquals("Please enter valid first name", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, form.binding.containerProgressBar.visibility)
        // No /sso/ request in the log shows the validation stopped the submission before anything
        // reached the server.
        assertTrue(server.requests().none { it.contains("/sso/") })
    }
}
