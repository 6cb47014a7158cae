/*
 * Drives the TV tab in a phone-size Robolectric window. A ContentServer serves the default data,
 * TestStart.startApp points the app at it, and MainActivity is built and switched to the TV tab
 * through its bottom navigation. The test polls the screen's texts until the section's videos
 * appear and checks that the server saw the section request. It then measures the rendered rows
 * and taps one. The server is started with each test instance and stopped in the @After method.
 */
package app.video

import androidx.recyclerview.widget.RecyclerView
import app.time.VideoListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity
import org.junit.Assert.assertEquals
import video.VideoListItem
import org.junit.Assert.assertTrue
import app.start.TestStart.texts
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
 * The TV tab of the main screen lists the latest section's videos from the video platform;
 * On a phone-size window each row is a row high and opens its video.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class TvTabTest {
    /**
     * Started at construction, so it is already running when the test hands its baseUrl() to
     * startApp.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theTvTabListsTheSectionsVideos() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the same selection path as a tap on the item, so the TV
        // screen is shown without a click.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_tv
        val root = main.window.decorView

        // The list arrives asynchronously, so waitFor polls; on failure the message dumps every
        // text on screen.
        assertTrue(texts(root).toString(), waitFor { "Sample 1-2 Riverside" in texts(root) })
        assertTrue("Press conference" in texts(root))
        // Only the end of the request line is matched, so host and query do not matter.
        assertTrue(server.requests().any { it.endsWith("/dcferpyg") })
        // each row is a row high, and a tap opens its video's playlist
        val list = TestStart.views(root).filterIsInstance<RecyclerView>().first { (it.adapter as VideoListAdapter).items.firstOrNull() is VideoListItem.SectionItem }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Only laid-out children count, so exactly two rows must be on screen, each above 0 and
        // below a third of the root: for a root 900 px high, a row must be 1 to 299 px.
        assertTrue(rows.map { it.height }.toString(), rows.size == 2 && rows.all { it.height in 1 until root.height / 3 })
        rows[1].performClick()
        // The click starts from the main activity, so its shadow holds the started intent.
        assertEquals(VideoPlayListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
