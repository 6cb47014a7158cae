package app.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.start.TestStart
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Issue 13: video, the TV tab and live audio, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class VideoTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTvTabListsTheSectionsVideos() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_tv
        val root = main.window.decorView

        assertTrue(texts(root).toString(), waitFor { "Sample 1-2 Riverside" in texts(root) })
        assertTrue("Press conference" in texts(root))
        assertTrue(server.requests().any { it.endsWith("/dcferpyg") })
    }
}
