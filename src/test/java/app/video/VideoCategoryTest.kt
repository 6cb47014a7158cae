package app.video

import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.video.VideoCategoryActivity
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity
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
 * Issue 13: a video category opened from the main screen lists its section's videos, and a tap on
 * one opens the playlist screen for that video of the section.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class VideoCategoryTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aCategorysVideoOpensInThePlaylist() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onCategorySelected("sec1#@@#Highlights")
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == VideoCategoryActivity::class.java.name }
        val category = Robolectric.buildActivity(VideoCategoryActivity::class.java, intent).setup().get()
        val list = category.findViewById<RecyclerView>(R.id.recyclerview)

        assertTrue(texts(category.window.decorView).toString(), waitFor { "Sample 1-2 Riverside" in texts(list) })
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Sample 1-2 Riverside" in texts(it) }.performClick()

        val opened = shadowOf(category).nextStartedActivity
        assertEquals(VideoPlayListActivity::class.java.name, opened.component?.className)
        assertEquals("sec1", opened.getStringExtra("video_section_id"))
        assertEquals("0_abc1", opened.getStringExtra("entry_id"))
        assertEquals("Sample 1-2 Riverside", opened.getStringExtra("video_title"))
    }
}
