/*
 * Starts at the explore screen, taps the "Latest" category card, and builds the stories screen
 * from the intent that tap queued. It waits for the first story's title, checks that the texts
 * read, and checks that the article was asked for by its path. Last, it checks the width handed to
 * the first story fragment's content renderer.
 */
package app.news

import android.content.Intent
import app.news.NewsScreens.started
import app.news.NewsScreens.tapCard
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_explore.NewsExploreActivity
import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity
import news.stories.NewsStoryFragment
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

/** Stories: a category's stories, opened from its explore card, show the first story's article from the server, readable on a phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class NewsStoriesTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aStoryShowsItsArticle() {
        val app = TestStart.startApp(server.baseUrl())
        val explore = Robolectric.buildActivity(NewsExploreActivity::class.java, Intent(app, NewsExploreActivity::class.java)).setup().get()
        // tapCard returns false until the categories are bound, so waitFor retries the tap.
        assertTrue(waitFor { tapCard(explore.window.decorView, "Latest") })
        val intent = started(explore, NewsStoriesActivity::class.java)

        val stories = Robolectric.buildActivity(NewsStoriesActivity::class.java, intent).setup().get()
        val root = stories.window.decorView
        val shown = waitFor { "Riverside preview" in texts(root) }
        // The message lists texts and requests, for a failure's diagnosis.
        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", shown)
        assertEquals(listOf<String>(), TestStart.unreadable(root))
        // Accepts the path in the query both URL-encoded and raw.
        assertTrue(server.requests().any { it.contains("/api/v2/content?path=%2Fnews%2Friverside-preview") || it.contains("/api/v2/content?path=/news/riverside-preview") })
        // The story's content renderer is given the screen's width
        val story = stories.supportFragmentManager.fragments.filterIsInstance<NewsStoryFragment>().first()
        // first() throws if no story fragment is attached, and !! fails if it has no player.
        assertEquals(root.resources.displayMetrics.widthPixels, story.videoPlayer!!.position)
    }
}
