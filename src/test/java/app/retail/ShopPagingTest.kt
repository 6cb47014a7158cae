package app.retail

import app.start.TestStart.texts
import app.start.TestStart.waitFor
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

/** Scrolling to the end of a category on a short screen loads and appends its next page. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w360dp-h240dp")
class ShopPagingTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val category = RetailScreens.openKits(server)
        val fragment = category.supportFragmentManager.findFragmentById(R.id.container) as ShopCategoryFragment
        val list = fragment.binding!!.firstList
        assertFalse("Home Shorts 24/25" in texts(list))

        // The user scrolls down; at the end of the first page the next one is asked for and appended.
        waitFor({ "the second page" }) { list.scrollBy(0, 400); "Home Shorts 24/25" in texts(list) }
        // The category, its filter groups and the next page.
        assertTrue(server.requests().count { it.startsWith("POST /graphql") } == 3)
    }
}
