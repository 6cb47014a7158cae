/*
 * Checks the category screen on server data with an extra one-video section appended. The data
 * property rewrites sections.json before the ContentServer is built on that directory, so the
 * server serves both sections. The test asks MainActivity to select a category, takes the
 * VideoCategoryActivity intent it started, builds that activity and waits until its list shows the
 * expected title. A tap on a row must start VideoPlayListActivity with the section id, entry id
 * and title as extras; the second category shows a single-video section still lists its video.
 */
package app.video

import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import com.google.gson.JsonParser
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
import java.io.File

/**
 * A video category opened from the main screen lists its section's videos, and a tap on
 * one opens the playlist screen for that video of the section; a section of one video lists it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class VideoCategoryTest {
    // the server's data with a second section in the feed, of one video
    private val data = TestStart.serverData().also { data ->
        val feeds = JsonParser.parseString(File(data, "sections.json").readText()).asJsonArray
        // Adds to the first feed a section whose itemData holds one video; its id and name match
        // the "sec2#@@#Interviews" string passed to openCategory below.
        feeds[0].asJsonObject["sections"].asJsonArray.add(JsonParser.parseString("""{"id": "sec2", "name": "Interviews", "itemData": [
            {"mediaData": {"entryId": "0_int1", "thumbnailUrl": "https://media.example/int1.jpg"}, "metaData": {"title": "Manager interview", "category": "Interviews", "sysEntryEntitlements": []}}]}"""))
        // Property initializers run in declaration order, so this file is written before the
        // server below reads the directory.
        File(data, "sections.json").writeText(feeds.toString())
    }
    private val server = ContentServer(data, 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aCategorysVideoOpensInThePlaylist() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val category = openCategory(main, "sec1#@@#Highlights", "Sample 1-2 Riverside")
        val list = category.findViewById<RecyclerView>(R.id.recyclerview)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Sample 1-2 Riverside" in texts(it) }.performClick()

        // The tap starts from the category screen, so its shadow, not the main one, holds the
        // intent.
        val opened = shadowOf(category).nextStartedActivity
        assertEquals(VideoPlayListActivity::class.java.name, opened.component?.className)
        // The extras must carry the feed's section id and entry id for the tapped title: sec1 and
        // 0_abc1.
        assertEquals("sec1", opened.getStringExtra("video_section_id"))
        assertEquals("0_abc1", opened.getStringExtra("entry_id"))
        assertEquals("Sample 1-2 Riverside", opened.getStringExtra("video_title"))

        // For the one-video section, only the listing is checked; openCategory fails inside if the
        // title never shows.
        openCategory(main, "sec2#@@#Interviews", "Manager interview")
    }

    /** The category screen as the main screen opens it, asserted to list the video of that title. */
    private fun openCategory(main: MainActivity, category: String, title: String): VideoCategoryActivity {
        main.onCategorySelected(category)
        // Each nextStartedActivity call pops one intent and returns null when none is left, which
        // ends the sequence. Intents for other activities are skipped, and first throws if no
        // category intent was started.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == VideoCategoryActivity::class.java.name }
        // Built with the captured intent, so the screen reads the category extra exactly as the
        // main screen passed it.
        val screen = Robolectric.buildActivity(VideoCategoryActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The wait looks only at the list, while the failure message lists the texts of the whole
        // screen.
        assertTrue(texts(screen.window.decorView).toString(), waitFor { title in texts(list) })
        return screen
    }
}
