/*
 * Opens a live stream for a signed-in fan and checks the error path. MainActivity.openLiveStream
 * is called directly with an entry id, and the test waits for an alert dialog. Its title and
 * message must equal the app's not-sufficient-entitlements strings. The test also checks the
 * session request the server received: a username starting with video- and a password ending with
 * the entry id.
 */
package app.video

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication

/**
 * The match's live stream, opened by the live button for a signed-in fan whose account
 * lacks the stream's entitlement, shows the platform's answer as its error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class VideoEntitlementTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aStreamOfAnEntitlementTheFanLacksShowsItsDialog() {
        TestStart.startApp(server.baseUrl())
        TestStart.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The entry id passed here is what the session request's password must end with below.
        main.openLiveStream("0_live1", null, "Club Radio")

        // The dialog appears only after the server answers, so the wait polls; on timeout the
        // message lists the requests the server saw.
        assertTrue(server.requests().toString(), waitFor { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(main.getString(R.string.tv_error_not_sufficient_entitlements_title), dialog.title.toString())
        assertEquals(main.getString(R.string.tv_error_not_sufficient_entitlements_message), dialog.message.toString())
        assertTrue(server.requests().any { it.startsWith("GET /api/v1/session?username=video-") && it.endsWith("password=0_live1") })
    }
}
