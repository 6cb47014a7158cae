/*
 * Starts the app from its launcher intent and waits for the start tab's list to show the server's
 * categories, checking the first card's size and readability. It then switches the bottom
 * navigation to football and back, so the tab loads again. After the reload, it taps the "Latest"
 * card and checks the category id in the started intent.
 */
package app.news

import app.news.NewsScreens.started
import app.news.NewsScreens.tapCard
import app.start.TestStart.texts
import app.start.TestStart.unreadable
import app.start.TestStart.waitFor
import app.start.TestStart
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.latest.LatestFragment
import de.galvovio.west_ham_united.ui.news.news_category.NewsCategoryActivity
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
 * The start tab: LatestFragment lists the server's news categories, and a tapped card opens that category's list.
 * A later load (a return to the tab) reaches the list too.
 * A category card is as high as its image placeholder and name (it was a screen high), so the next one follows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NewsLatestTabTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theLatestTabShowsTheServersCategoriesAgainOnAReturnAndATapOpensOne() {
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val list = main.findViewById<android.view.View>(R.id.recyclerview)
        // The message lists texts and requests, for a failure's diagnosis.
        assertTrue("texts: ${texts(list)}, requests: ${server.requests()}", waitFor { "Latest" in texts(list) })
        assertTrue(server.requests().any { it.startsWith("GET /api/v2/latest") })
        val first = (list as RecyclerView).getChildAt(0)
        // A first card shorter than the list, with more than one child laid out, means the next
        // card follows it on screen; the image's height above 0 shows its placeholder takes space.
        assertTrue("${first.height} of ${list.height}", first.height < list.height && list.childCount > 1 && first.findViewById<View>(R.id.iw_image).height > 0)
        assertEquals(emptyList<String>(), unreadable(first))

        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Leaving the tab and selecting it again forces the second load this test checks.
        nav.selectedItemId = R.id.navigation_football
        nav.selectedItemId = R.id.navigation_latest
        // Runs the navigation's queued fragment transactions before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one LatestFragment sits in the nav host after the return.
        val tab = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<LatestFragment>().single()
        // clock = true also moves the paused clock on, for work posted with a delay.
        assertTrue(texts(tab.requireView()).toString(), waitFor(clock = true) { "Latest" in texts(tab.requireView()) })

        // The tap goes to the reloaded tab's view, not the first list's, which may have been
        // replaced.
        assertTrue(tapCard(tab.requireView(), "Latest"))
        val opened = started(main, NewsCategoryActivity::class.java)
        // The category's card carries its id "10" in "news_path", the same id the explore test
        // finds in "news_category_id".
        assertEquals("10", opened?.getStringExtra("news_path"))
    }
}
