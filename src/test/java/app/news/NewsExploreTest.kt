/*
 * Opens the explore screen from an explicit intent and waits for the server's categories to show
 * as cards. It checks that the categories' carousel is as wide as the list, that the texts read,
 * and that tapping the "Latest" card starts the stories screen with that category's id.
 */
package app.news

import android.content.Intent
import app.news.NewsScreens.started
import app.news.NewsScreens.tapCard
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_explore.NewsExploreActivity
import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * Explore: the explore screen (as ClubNavigator opens it) shows the server's categories as story cards; a tap opens that category's stories.
 * The categories' carousel spans the screen's width (it sat in one of the grid's three columns), the next card beside the first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class NewsExploreTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun exploreShowsTheCategoriesAndOpensTheirStories() {
        val app = TestStart.startApp(server.baseUrl())
        val explore = Robolectric.buildActivity(NewsExploreActivity::class.java, Intent(app, NewsExploreActivity::class.java)).setup().get()
        val root = explore.window.decorView
        // The message lists texts and requests, for a failure's diagnosis.
        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", waitFor { "Latest" in texts(root) })
        assertTrue(server.requests().any { it.startsWith("GET /api/v2/latest") })
        val list = explore.findViewById<RecyclerView>(R.id.recyclerview)
        // getDecoratedMeasuredWidth adds the decoration insets to the child's width, so equality
        // means the first child spans the list.
        assertEquals(list.width, list.layoutManager!!.getDecoratedMeasuredWidth(list.getChildAt(0)))
        // "Academy" is a second category; waiting for it confirms more than one card gets bound.
        assertTrue(texts(root).toString(), waitFor { "Academy" in texts(root) })
        assertEquals(listOf<String>(), TestStart.unreadable(root))

        assertTrue(tapCard(root, "Latest"))
        // started returns null when no matching intent is queued; the safe call then yields null
        // and the assert fails instead of throwing.
        assertEquals("10", started(explore, NewsStoriesActivity::class.java)?.getStringExtra("news_category_id"))
    }
}
