package app.auth

import android.view.View
import app.logging.LoggerConfig
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * The login screen refuses a wrong password with its message and stays open (a class of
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

    @Test
    fun aWrongPasswordIsRefusedWithTheScreensMessage() {
        TestStart.register(server)
        TestStart.startApp(server.baseUrl())

        val page = TestStart.openLoginAtPasswordStep()
        val activity = page.requireActivity()
        page.binding.passwordEditText.setText("wrong-pass1")
        page.binding.loginButton.performClick()
        waitFor { page.binding.errorText.visibility == View.VISIBLE }

        assertEquals("The email or password is not correct", page.binding.errorText.text.toString())
        assertFalse(AuthSession.instance!!.isLoggedIn())
        assertFalse(activity.isFinishing)
        // The refusal is logged through LoggerConfig, which asks the tracker the start set up: production, logs off.
        assertFalse(LoggerConfig.allLogsEnabled)
    }
}
