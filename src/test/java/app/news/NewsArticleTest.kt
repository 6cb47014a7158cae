/*
 * Opens the news carousel straight from an intent that carries an article path, as the app's
 * navigator does, rather than reaching it through the screens. It then polls until the page's
 * title and the body loaded into a WebView both appear, and checks them against the server's data.
 */
package app.news

import app.start.TestStart.allTexts
import app.start.TestStart
import app.start.TestStart.views
import app.start.TestStart.waitFor
import android.content.Intent
import android.webkit.WebView
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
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

/** An article opened by path as ClubNavigator.openNewsCarousel opens it: the carousel's page loads it and shows its title and body, readable on a phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class NewsArticleTest {
    @Test
    fun anArticleOpenedByPathShowsTheTitleTheServerSends() {
        // The server is local to the test and stopped in finally, since this class has no @After.
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            val app = TestStart.startApp(server.baseUrl())
            // An empty category id with a path makes the carousel load that single article.
            val intent = Intent(app, NewsCarouselActivity::class.java)
                .putExtra("news_category_id", "")
                .putExtra("news_path", "/news/riverside-preview")
                .putExtra("news_activity_from", "Club Info")
            val activity = Robolectric.buildActivity(NewsCarouselActivity::class.java, intent).setup().get()
            val root = activity.window.decorView
            // Joins the HTML each WebView last got through loadDataWithBaseURL; it is an empty
            // string while none has loaded.
            fun body() = views(root).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }.joinToString()
            // The wait's result is ignored; the asserts below repeat each check separately, so a
            // failure names the missing part.
            waitFor { "Riverside preview" in allTexts(root) && "All the team news before Saturday." in body() }
            // The message lists the screen's texts and the server's requests, for a failure's
            // diagnosis.
            assertTrue("texts: ${allTexts(root)}, requests: ${server.requests()}", "Riverside preview" in allTexts(root))
            assertTrue(body(), "All the team news before Saturday." in body())
            assertEquals(listOf<String>(), TestStart.unreadable(root))
        } finally {
            server.stop()
        }
    }

}
