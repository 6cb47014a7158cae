/*
 * Signs in with e-mail and password at the login screen's password step and waits until at least
 * two token requests were made, the session is signed in and the login activity is finishing.
 * Before the application exists, the test writes the app_shared preferences file with the API and
 * feed host keys set to the server, and gives the emulated ActivityManager its available memory.
 * Only then is the application created, so its start reads both.
 */
package app.auth

import android.app.ActivityManager
import android.view.View
import app.environment.AppEnvironment
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File

/** Signing in with e-mail and password on the login screen leaves the session signed in. */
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

    @Test
    fun signingInWithEmailAndPasswordLeavesTheSessionSignedIn() {
        // The account, registered through the server's own route.
        TestStart.register(server)

        // The preferences XML is written under this temp data directory before the application
        // starts, so the app's first read of app_shared finds both host keys already set.
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "    <string name=\"${AppEnvironment.API_HOST_KEY}\">${server.baseUrl()}</string>\n" +
            "    <string name=\"${AppEnvironment.FEED_HOST_KEY}\">${server.baseUrl()}</string>\n</map>\n")
        // Available memory is set to 1 shl 30, that is 1,073,741,824 bytes.
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        // With LazyApplication ON, the application is created on this first call, after the
        // preferences and the memory are in place.
        RuntimeEnvironment.getApplication()

        val page = TestStart.openLoginAtPasswordStep()
        val activity = page.requireActivity()
        assertEquals(View.VISIBLE, page.binding.loginButton.visibility)
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        // All three conditions must hold at once; "at least two" lets further token requests still
        // pass.
        waitFor { server.requests().count { it == "POST /sso/token" } >= 2 && AuthSession.instance!!.isLoggedIn() && activity.isFinishing }

        assertTrue(server.requests().count { it == "POST /sso/token" } >= 2)
        assertTrue(AuthSession.instance!!.isLoggedIn())
        assertTrue(activity.isFinishing)
    }
}
