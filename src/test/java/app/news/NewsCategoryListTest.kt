/*
 * Follows the start tab's "Latest" card into its category list and checks the list against the
 * server's items. tapCard taps the first card showing a title that has a click listener, and
 * started picks the intent for the category screen. The first card's layout and texts are checked
 * before a scroll brings in the second item.
 */
package app.news

import app.news.NewsScreens.started
import app.news.NewsScreens.tapCard
import app.start.TestStart.texts
import app.start.TestStart.unreadable
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_category.NewsCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * Category list: the category a Latest-tab card opens lists that category's items from the server.
 * Each article card shows its image placeholder, title, category and date, readably, and can be tapped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NewsCategoryListTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aCategoryShowsItsItems() {
        val app = TestStart.startApp(server.baseUrl())
        // The launcher's intent starts the main screen as a user's tap on the app icon would.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val list = main.findViewById<android.view.View>(R.id.recyclerview)
        // tapCard returns false while no such card is bound yet, so waitFor retries it until the
        // list has loaded.
        assertTrue(waitFor { tapCard(list, "Latest") })
        val intent = started(main, NewsCategoryActivity::class.java)

        val category = Robolectric.buildActivity(NewsCategoryActivity::class.java, intent).setup().get()
        val root = category.window.decorView
        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", waitFor { "Riverside preview" in texts(root) })
        val items = category.findViewById<RecyclerView>(R.id.recyclerview)
        // getChildAt(0) is the first laid-out card, here the first item.
        val card = items.getChildAt(0)
        assertTrue(texts(card).containsAll(listOf("Riverside preview", "Latest", "16 August 2024")) && card.hasOnClickListeners())
        // A card shorter than the list leaves room for the next one, and an image height above 0
        // shows the placeholder takes space.
        assertTrue(card.findViewById<View>(R.id.iw_image).height > 0 && card.height < items.height)
        assertEquals(emptyList<String>(), unreadable(card))
        // Scrolling by one list height makes the list bind the item below the first screen.
        items.scrollBy(0, items.height)
        assertTrue(texts(root).toString(), waitFor { "Sample Club 1-2 Riverside" in texts(root) })
        // Two items: the category holds both titles checked above.
        assertEquals(2, items.adapter?.itemCount)
    }
}
