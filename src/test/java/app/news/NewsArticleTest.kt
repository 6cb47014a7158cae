package app.news

import android.app.ActivityManager
import app.start.TestStart
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.environment.AppEnvironment
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File

/** An article opened by path as ClubNavigator.openNewsCarousel opens it: the carousel's page loads it and shows its title. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NewsArticleTest {
    @Test
    fun anArticleOpenedByPathShowsTheTitleTheServerSends() {
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            val app = TestStart.startApp(server.baseUrl())
            val intent = Intent(app, NewsCarouselActivity::class.java)
                .putExtra("news_category_id", "")
                .putExtra("news_path", "/news/riverside-preview")
                .putExtra("news_activity_from", "Club Info")
            val activity = Robolectric.buildActivity(NewsCarouselActivity::class.java, intent).setup().get()
            val root = activity.window.decorView
            val deadline = System.currentTimeMillis() + 30000
            while ("Riverside preview" !in texts(root) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", "Riverside preview" in texts(root))
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
