package app.more

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.awesthamlib.wba_widgets.Wba_notification_button
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.notifications.NotificationBoardActivity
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
import server.ContentServer
import storage.CartStorage

/**
 * A topic switched off on the notifications board (opened from the More tab) is stored and posted as the user's preferences.
 * The tap shows that topic off, apart from one on: the selected state's fill covers an on topic's icon box and
 * turns to a 1 px line under the off one (it was drawn nowhere, and a tap changed nothing on screen).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NotificationTopicsTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun aTopicSwitchedOffIsStoredAndPostedToTheServer() {
        // A registered account, signed in through the app's session (the topics go with its token).
        TestStart.register(server)
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = AuthSession.instance!!
        session.saveCredentials("fan@example.com", "secret123")
        assertTrue(waitFor { session.isLoggedIn() })
        // The switch that lets the app post preferences (nothing in the tree writes it). Set only now:
        // with it set at the start, the first screen's signed-out post would hold the next one back for 12 s.
        CartStorage.putString(app, "is_notification_preferences_post_enabled", "ok")

        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_hammer
        shadowOf(Looper.getMainLooper()).idle()
        val more = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment
        more.requireView().findViewById<ViewGroup>(R.id.vba_notification).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == NotificationBoardActivity::class.java.name }

        val board = Robolectric.buildActivity(NotificationBoardActivity::class.java, intent).setup()
        val partners = board.get().findViewById<Wba_notification_button>(R.id.wba_nots_partners)
        assertTrue(partners.selected_) // the first launch's defaults: every topic on
        partners.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // the tap turns the fill down at once: it covers an on topic's icon box and is a 1 px line under the off one
        assertEquals(listOf<String>(), TestStart.unreadable(board.get().window.decorView))
        val on = board.get().findViewById<Wba_notification_button>(R.id.wba_nots_news).v_slide!!
        assertEquals(255, (on.background as? ColorDrawable)?.alpha)
        assertEquals(listOf((on.parent as View).height, 1), listOf(on.height, partners.v_slide!!.height))
        board.pause()

        assertFalse(CartStorage.isChecked(app, "nots_partners"))
        // kept under the Authorization header the app sent: the signed-in user's token (the request is logged before it is kept)
        val bearer = "Bearer " + session.ssoToken.currentToken!!.getAccessToken()
        assertTrue(server.requests().toString(), waitFor { server.preferences(bearer) != null })
        val sent = server.preferences(bearer)
        assertEquals("[\"match-day\",\"news\",\"goals\",\"lineup\",\"highlights\"]", sent!!.asJsonObject["preferences"].asJsonArray[0].asJsonObject["tags"].toString())
    }
}
