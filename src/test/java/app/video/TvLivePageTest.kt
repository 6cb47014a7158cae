package app.video

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.galvovio.west_ham_united.ui.video.VideoPlayerCustomActivity
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.start.TestStart.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication

/**
 * The TV tab's Live page shows the live stream, which opens the full-screen player, and
 * each section once, also on a later visit, when the stored feed and the fetched one both arrive.
 * Once no stream is live, the page says so (it showed nothing).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class TvLivePageTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theLivePageShowsTheLiveStreamAndEachSectionOnce() {
        TestStart.startApp(server.baseUrl())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_tv
        assertTrue(waitFor { main.findViewById<ViewPager>(R.id.view_pager) != null })
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val root = main.window.decorView
        assertTrue(texts(root).toString(), waitFor { "Club Radio" in texts(root) && "Highlights" in texts(root) })

        // the live stream's play button opens the full-screen player with its entry
        TestStart.views(root).first { it.id == R.id.container_video_button && it.isShown }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerCustomActivity::class.java.name, intent.component?.className)
        assertEquals("0_live1", intent.getStringExtra("entry_id"))

        // a later visit, once the stored feed is due for a refresh (12 s) and the stream has gone off air
        server.data("streams").asJsonArray.forEach { it.asJsonObject.addProperty("isLive", false) }
        Thread.sleep(12_500)
        screen.pause().stop().start().resume()
        assertTrue(waitFor { server.requests().count { it.endsWith("/dcferpyg") } >= 2 })
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val live = TestStart.views(root).filterIsInstance<RecyclerView>().first { "All Highlights videos" in TestStart.allTexts(it) }
        assertEquals(texts(live).toString(), 1, texts(live).count { it == "All Highlights videos" })
        assertTrue(texts(live).toString(), "No stream is live right now" in texts(live) && "Club Radio" !in texts(live))
    }
}
