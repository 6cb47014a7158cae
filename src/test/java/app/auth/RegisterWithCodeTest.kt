package app.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.ContentServer
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Registering on the register tab sends a code; entering it on the code screen signs the new fan in.
 * With the date of birth picked in the form, after a wrong code first.
 */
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
        // the date of birth is the form's picker's, its first day on show.
        form.binding.dobInput.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (login.supportFragmentManager.findFragmentByTag("date_picker") as DialogFragment).requireDialog()
        val month = TestStart.views(picker.window!!.decorView).filterIsInstance<GridView>().first { it.adapter.javaClass.simpleName == "MonthAdapter" }
        val day = (0 until month.adapter.count).first { month.adapter.getItem(it) != null }
        month.performItemClick(null, day, 0)
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        val picked = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(month.adapter.getItem(day) as Long)
        form.binding.containerSignupEmail.performClick()

        // The code is sent and one code screen opens.
        var started: Intent? = null
        waitFor({ "no code screen: ${server.requests()}" }) {
            started = started ?: shadowOf(login).nextStartedActivity
            started?.component?.className == CodeVerificationActivity::class.java.name
        }
        assertNull(shadowOf(login).nextStartedActivity)
        // The code screen covers the login screen, which pauses.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login)
        val code = server.kept("sso_codes").last().asJsonObject
        assertEquals("new.fan@example.com", code["identifier"].asString)
        val screen = Robolectric.buildActivity(CodeVerificationActivity::class.java, started).setup().get()
        assertTrue(TestStart.texts(screen.binding.rootLayout).contains("Please enter the verification code sent to your email"))

        // a wrong code is refused with the screen's message and the boxes are cleared.
        "000000".forEachIndexed { i, digit -> screen.binding.codeVerification.inputs[i].setText(digit.toString()) }
        waitFor({ "no message for a wrong code" }) { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("Verification code is no longer valid, please request a new one.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(screen.binding.codeVerification.inputs.all { it.text.isEmpty() })
        ShadowDialog.getLatestDialog().dismiss()

        // The fan types the emailed code; the account is registered with it and signed in.
        code["code"].asString.forEachIndexed { i, digit -> screen.binding.codeVerification.inputs[i].setText(digit.toString()) }
        waitFor({ "not signed in: ${server.requests()}" }) { AuthSession.instance?.isLoggedIn() == true && screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The code screen's result goes back to the login screen, which closes.
        shadowOf(login).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the login screen stays open after the code screen's result", login.isFinishing)
        assertEquals("sso-1", AuthSession.instance!!.requestToken().blockingFirst().uid)
        assertEquals(picked, AuthSession.instance!!.userInfo()!!.blockingFirst().birthdate)
        assertTrue(server.requests().containsAll(listOf("POST /sso/verification", "POST /sso/verify", "POST /sso/token")))
    }
}
