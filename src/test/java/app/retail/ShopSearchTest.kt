package app.retail

import app.start.TestStart.texts
import app.start.TestStart.waitFor
import androidx.appcompat.widget.SearchView
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Issue 14: the category screen's list narrowed by a search (kept among the recent searches). */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopSearchTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aSearchNarrowsTheListAndIsKeptAmongTheRecentSearches() {
        val category = RetailScreens.openKits(server)
        val fragment = category.supportFragmentManager.findFragmentById(R.id.container) as ShopCategoryFragment
        val search = category.binding.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("away", true)

        val results = fragment.binding!!.secondList
        waitFor({ "the search results" }) { "Away Shirt 24/25" in texts(results) }
        assertFalse(texts(results).toString(), "Home Shirt 24/25" in texts(results))

        // Searching again later: the search list first offers the recent searches.
        search.collapseActionView()
        search.expandActionView()
        waitFor({ "the recent search" }) { "away" in texts(results) }
    }
}
