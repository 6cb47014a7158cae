package app.more

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import server.ContentServer
import java.security.Permission

/**
 * A custom API url typed in the testing options, then "Close App", is the host the next
 * start's screens ask. The app ends its process there (exitProcess(0)); the test host stops that
 * call at the JVM's exit check, so the test goes on where a new process would.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class TestingOptionsTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
    private val newHost = ContentServer(ContentServer.defaultDataDir(), 0).start()

    private class ExitCalled(val status: Int) : SecurityException()

    @After
    fun stop() {
        server.stop()
        newHost.stop()
    }

    @Test
    @Suppress("DEPRECATION", "removal")
    fun aHostChangedInTestingOptionsIsUsedByTheNextStart() {
        TestStart.startApp(server.baseUrl())
        val options = Robolectric.buildActivity(TestingOptionsActivity::class.java).setup().get()
        options.findViewById<EditText>(R.id.api_custom_environment_edit).setText(newHost.baseUrl())
        options.findViewById<android.view.View>(R.id.back_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        var exit: ExitCalled? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: ExitCalled) {
            exit = e
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exit?.status)
        assertTrue(options.isFinishing)

        // The next start: the launcher's screen fetches its news from the new host.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(newHost.requests().toString(), waitFor { newHost.requests().any { it.startsWith("GET /api/v2/latest") } })
        assertFalse(server.requests().toString(), server.requests().any { it.startsWith("GET /api/v2/latest") })
    }
}
