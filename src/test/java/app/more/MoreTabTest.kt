package app.more

import android.content.Intent
import android.os.Looper
import android.view.View
import app.start.TestStart
import app.start.TestStart.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Issue 24: the More tab's cards and social links show a title to tap, and its outside links open in the browser with the app's UTM parameters. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class MoreTabTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCardsShowTheirTitlesAndTheSocialLinksOpenWithTheAppsUtmParameters() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_hammer
        shadowOf(Looper.getMainLooper()).idle()
        val more = (main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment).requireView()
        val cards = listOf(R.id.vba_stadium, R.id.vba_notification, R.id.vba_live_scores, R.id.vba_retail_order_history,
            R.id.vba_quizzes, R.id.vba_predictions, R.id.container_youtube, R.id.container_snapchat).map { more.findViewById<View>(it) }
        assertTrue(cards.all { it.height > 0 && it.hasOnClickListeners() })
        assertEquals(listOf("Stadium", "Notifications", "Live scores", "Order history", "Quizzes", "Predictions", "YouTube", "Snapchat"),
            cards.map { texts(it).joinToString("").trim() })

        val opened = listOf(R.id.container_youtube, R.id.container_instagram, R.id.container_snapchat).map {
            more.findViewById<View>(it).performClick()
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.data.toString()
        }
        assertEquals(listOf("https://www.youtube.com/exampleclub", "https://www.instagram.com/club/", "https://www.snapchat.com/add/exampleclub")
            .map { "$it?utm_source=exampleclub&utm_medium=android" }, opened)
    }
}
