/*
 * Signs in through the login screen, then waits until the session is signed in and
 * AppGlobals.lastToken holds a token. Next it opens the settings screen and signs out through the
 * account card and its confirmation dialog. The card's title tracks the state: it reads the
 * log_out string before and the login string after, while lastToken is back to null.
 */
package app.auth

import android.app.AlertDialog
import android.content.Intent
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import app.state.AppGlobals
import app.ui.AccountSettingsView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import server.ContentServer

/** Signing out from the settings screen ends the session and drops the cached token. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SignOutTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        // The settings screen is opened here, so its AccountSettingsView.instance is cleared along
        // with the session.
        AccountSettingsView.instance = null
        server.stop()
    }

    @Test
    fun signingOutInTheSettingsEndsTheSessionAndDropsTheCachedToken() {
        val app = TestStart.startApp(server.baseUrl())

        // Signed in on the login screen first.
        TestStart.signIn(server)
        // Both conditions are awaited together, so the assertion below runs only once the cached
        // token is there.
        waitFor { AuthSession.instance!!.isLoggedIn() && AppGlobals.lastToken != null }
        assertNotNull(AppGlobals.lastToken)

        // The settings screen's account card asks to confirm, then signs out.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val card = settings.controller!!.accountCard!!
        assertEquals(app.getString(R.string.log_out), card.lv_title!!.text.toString())
        card.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive button confirms; the sign-out runs only after it, hence the wait that
        // follows.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !AuthSession.instance!!.isLoggedIn() }

        assertFalse(AuthSession.instance!!.isLoggedIn())
        assertNull(AppGlobals.lastToken)
        // The same card object read before signing out now shows the login title, so the card
        // updates in place.
        assertEquals(app.getString(R.string.login), card.lv_title!!.text.toString())
    }
}
