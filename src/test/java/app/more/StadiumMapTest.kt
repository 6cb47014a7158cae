package app.more

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.StadiumMapActivity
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
import org.robolectric.shadows.ShadowDialog
import server.ContentServer

/**
 * The More tab's stadium card opens the map (the asset image, not the placeholder), whose directions dialog sends Google Maps to the stadium.
 * The map shows as a block the screen's width (it was an 8 px dot) and the directions button has a size and a word
 * (it was a bare 0 px view); the screen reads.
 * The directions dialog's Dismiss button reads on the white dialog (it was drawn white).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class StadiumMapTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theStadiumCardOpensTheMapAndItsDirectionsOpenAMapsLink() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_hammer
        shadowOf(Looper.getMainLooper()).idle()
        val more = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment
        more.requireView().findViewById<View>(R.id.vba_stadium).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == StadiumMapActivity::class.java.name }

        val map = Robolectric.buildActivity(StadiumMapActivity::class.java, intent).setup().get()
        // Picasso hands its results on after a 200 ms delay on its own looper, which runs on the paused clock: move it on.
        assertTrue("the map image", waitFor(clock = true) { map.findViewById<ImageView>(R.id.iw_map).drawable is BitmapDrawable })
        val root = map.window.decorView
        val image = map.findViewById<ImageView>(R.id.iw_map)
        waitFor(clock = true) { !root.isLayoutRequested }
        assertEquals(listOf(root.width, root.width), listOf(image.width, image.height)) // the placeholder map is square
        assertEquals(listOf<String>(), TestStart.unreadable(root))
        val directions = map.findViewById<View>(R.id.container_direction)
        assertEquals(listOf("Directions"), texts(directions))
        TestStart.tap(directions)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).containsAll(listOf("Directions:") + map.mapAppNames))
        val dismiss = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(Integer.toHexString(dismiss.currentTextColor), ColorUtils.calculateContrast(dismiss.currentTextColor, Color.WHITE) >= 4.5)
        dialog.listView.performItemClick(null, 0, 0)

        val maps = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=51.5386746+-0.0186689&travelmode=driving", maps.dataString)
        assertTrue(!dialog.isShowing)
    }
}
