package app.retail

import app.start.TestStart.texts
import app.start.TestStart.views
import app.start.TestStart.waitFor
import android.view.View
import androidx.appcompat.widget.SearchView
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * The category screen's search shows its results over the category's list (kept among the recent
 * searches), says when nothing matches, and leaves the category's filter groups as they were.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ShopSearchTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun tap(root: View, label: String) = views(root).filter { it.hasOnClickListeners() && it.isShown }.last { label in texts(it) }.performClick()

    @Test
    fun aSearchShowsItsResultsOrItsEmptyStateAndKeepsTheFilterGroups() {
        val category = RetailScreens.openKits(server)
        val fragment = category.supportFragmentManager.findFragmentById(R.id.container) as ShopCategoryFragment
        val search = category.binding.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("away", true)

        val results = fragment.binding!!.secondList
        waitFor({ "the search results" }) { "Away Shirt 24/25" in texts(results) }
        assertFalse(texts(results).toString(), "Home Shirt 24/25" in texts(results))
        // Drawn in the search's own opaque container, over the category's list.
        assertTrue(fragment.binding!!.footerLayout.isShown && results.parent === fragment.binding!!.footerLayout)

        (search.actionView as SearchView).setQuery("nothing like it", true)
        waitFor({ texts(category.window.decorView).toString() }) { "No products match your search" in texts(category.window.decorView) }

        // Searching again later: the search list first offers the recent searches.
        search.collapseActionView()
        search.expandActionView()
        waitFor({ "the recent search" }) { "away" in texts(results) }
        search.collapseActionView()

        // The category's filter groups are back: all its colours, not only the search's.
        tap(category.window.decorView, "Filter")
        waitFor({ "the filter sheet" }) { fragment.filterSheet?.dialog?.isShowing == true }
        val sheet = fragment.filterSheet!!.dialog!!.window!!.decorView
        waitFor({ "the filter groups" }) { "color" in texts(sheet) }
        tap(sheet, "color")
        waitFor({ texts(sheet).toString() }) { texts(sheet).containsAll(listOf("Blue", "Claret")) }
    }
}
