/*
 * Opens an article through the main screen's openNewsCarousel, then waits until it has an image
 * that can be tapped. The tap's intent should carry that image's URL, and the gallery built from
 * it should count the image as the first of the article's three.
 */
package app.news

import android.view.View
import android.view.ViewGroup
import app.news.NewsScreens.started
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.gallery.GalleryActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import server.ContentServer

/** Gallery: a tapped image of an article opens the gallery of that article's images, counted from the server's article. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NewsGalleryTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    /**
     * Depth-first, pre-order search: returns the first CcImageView that has a click listener, or
     * null when the tree has none.
     */
    private fun tappableImage(view: View): View? = when {
        view is CcImageView && view.hasOnClickListeners() -> view
        // firstNotNullOfOrNull stops at the first child whose subtree yields a hit.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappableImage(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anArticlesImageOpensTheGalleryOfItsImages() {
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // This only starts an activity; the next line builds the carousel from the intent it
        // queued.
        main.openNewsCarousel("/news/matchday-gallery")
        val article = Robolectric.buildActivity(NewsCarouselActivity::class.java, started(main, NewsCarouselActivity::class.java)).setup().get()
        assertTrue("texts: ${texts(article.window.decorView)}, requests: ${server.requests()}",
            waitFor { tappableImage(article.window.decorView) != null })
        // The search runs again because the wait returns only a Boolean.
        tappableImage(article.window.decorView)!!.performClick()

        val intent = started(article, GalleryActivity::class.java)
        // The intent names the tapped image's URL, the first of the article's images.
        assertEquals("https://media.example/gallery-1.jpg", intent?.getStringExtra("image_url"))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val count = gallery.findViewById<LabelView>(R.id.lv_image_count)
        // "1 of 3": the first image shown, of the article's three.
        assertTrue("count: ${count.text}, requests: ${server.requests()}", waitFor { count.text.toString() == "1 of 3" })
    }
}
