/*
 * Starts the app signed in on a 411x891 dp screen and opens the More tab. It checks that eight
 * cards have a height, a click listener and the expected title. On the account personalisation
 * card it checks each of the three shirts for its place within the tab's width, the contrast of
 * its name against the shirt colour and its "Add" label. It then checks the whole window for
 * unreadable text and the URL that each of three social links opens. stop() clears the static
 * AuthSession so the sign-in does not carry into later tests.
 */
package app.more

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.session.AuthSession
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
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

/**
 * The More tab's cards and social links show a title to tap, and its outside links open in the browser with the app's UTM parameters.
 * Signed in, the account card's three shirts lie on the screen (the third was cut off at its edge), each one's name
 * readable on it (the away shirt's dark name stood on claret).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class MoreTabTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() {
        // AuthSession.instance is static, so without this the signed-in session would outlive the
        // test in the same process.
        AuthSession.instance = null
        server.stop()
    }

    @Test
    fun theCardsShowTheirTitlesAndTheSocialLinksOpenWithTheAppsUtmParameters() {
        TestStart.startApp(server.baseUrl())
        TestStart.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_hammer
        shadowOf(Looper.getMainLooper()).idle()
        val more = (main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment).requireView()
        val cards = listOf(R.id.vba_stadium, R.id.vba_notification, R.id.vba_live_scores, R.id.vba_retail_order_history,
            R.id.vba_quizzes, R.id.vba_predictions, R.id.container_youtube, R.id.container_snapchat).map { more.findViewById<View>(it) }
        // A height above zero shows that each card was laid out on screen and not collapsed.
        assertTrue(cards.all { it.height > 0 && it.hasOnClickListeners() })
        // Texts are joined and trimmed, so a title spread over several TextViews still compares as
        // one string.
        assertEquals(listOf("Stadium", "Notifications", "Live scores", "Order history", "Quizzes", "Predictions", "YouTube", "Snapchat"),
            cards.map { texts(it).joinToString("").trim() })

        val card = more.findViewById<AccountPersonalisationView>(R.id.accountPersonalisationView)
        // This waits until the recycler has laid out all three shirt views; without it, getChildAt
        // below could return null.
        waitFor({ texts(card).toString() }) { card.binding.recyclerview.childCount == 3 }
        for (shirt in (0 until 3).map { card.binding.recyclerview.getChildAt(it) }) {
            // The window x of the shirt's left edge is compared with the tab view's width. For
            // example, at = 700 with a 400 px shirt in a 1000 px tab fails, because 1100 > 1000.
            val at = IntArray(2).also(shirt::getLocationInWindow)[0]
            assertTrue("shirt at $at-${at + shirt.width} of ${more.width}", at >= 0 && at + shirt.width <= more.width)
            val name = shirt.findViewById<TextView>(R.id.label_name)
            // The bitmap's top-left pixel stands for the shirt colour behind the name.
            // ColorUtils.calculateContrast throws if that background is not fully opaque.
            val colour = (shirt.findViewById<ImageView>(R.id.shirtImage).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
            // 4.5:1 is the usual minimum contrast for body text; the ratio runs from 1 (same
            // colour) to 21 (black on white).
            assertTrue(name.text.toString(), ColorUtils.calculateContrast(name.currentTextColor, colour) >= 4.5)
            assertEquals(listOf("Add"), texts(shirt.findViewById(R.id.ic_add_container))) // no number yet: its add control has a word
        }
        assertEquals(listOf<String>(), TestStart.unreadable(main.window.decorView))

        val opened = listOf(R.id.container_youtube, R.id.container_instagram, R.id.container_snapchat).map {
            // A click may start more than one activity, so the queue is drained and only the first
            // ACTION_VIEW intent counts. If there is none, the null data becomes "null" and fails
            // the comparison with a readable value.
            more.findViewById<View>(it).performClick()
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.data.toString()
        }
        // Each expected URL gets the same query appended, so all three links must carry the same
        // source and medium parameters.
        assertEquals(listOf("https://www.youtube.com/exampleclub", "https://www.instagram.com/club/", "https://www.snapchat.com/add/exampleclub")
            .map { "$it?utm_source=exampleclub&utm_medium=android" }, opened)
    }
}
