package app.news

import android.app.ActivityManager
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
            // The Application reads its hosts in onCreate, so they are written to its preferences first.
            val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
            prefs.mkdirs()
            File(prefs, "app_shared.xml").writeText(
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                    "<string name=\"${AppEnvironment.API_HOST_KEY}\">${server.baseUrl()}</string>\n" +
                    "<string name=\"${AppEnvironment.FEED_HOST_KEY}\">${server.baseUrl()}</string>\n</map>\n"
            )
            shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, NewsCarouselActivity::class.java)
                .putExtra("news_category_id", "")
                .putExtra("news_path", "/news/riverside-preview")
                .putExtra("news_activity_from", "Club Info")
            val activity = Robolectric.buildActivity(NewsCarouselActivity::class.java, intent).setup().get()
            val root = activity.window.decorView
            val deadline = System.currentTimeMillis() + 10000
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
