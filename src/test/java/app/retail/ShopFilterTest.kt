package app.retail

import app.start.TestStart.views
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import android.view.View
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

/**
 * Issue 14: a colour chosen in the category's filter sheet (FilterBottomSheetFragment, its group and option pages)
 * narrows the list when it reloads. The sheet's apply listener (ButtonClickListener / checkout.view.ClickHandler
 * kind 13) is attached to no view, so the reload here is the sort button's, after the sheet is closed by a tap outside.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w360dp-h240dp")
class ShopFilterTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun tap(root: View, label: String) = views(root).filter { it.hasOnClickListeners() && it.isShown }.last { label in texts(it) }.performClick()

    @Test
    fun aColourChosenInTheFilterSheetNarrowsTheList() {
        val category = RetailScreens.openKits(server)
        val fragment = category.supportFragmentManager.findFragmentById(R.id.container) as ShopCategoryFragment
        val list = fragment.binding!!.firstList
        // The filter groups come with the product pages' aggregations: the second page brings them.
        waitFor({ "the second page" }) { list.scrollBy(0, 400); "Home Shorts 24/25" in texts(list) }
        list.scrollBy(0, -5000)
        waitFor({ "the filter button" }) { views(category.window.decorView).any { it.id == R.id.filterButton && it.isShown } }
        views(category.window.decorView).first { it.id == R.id.filterButton && it.isShown }.performClick()

        waitFor({ "the filter sheet" }) { fragment.filterSheet?.dialog?.isShowing == true }
        val sheet = fragment.filterSheet!!.dialog!!
        waitFor({ "the filter groups" }) { "color" in texts(sheet.window!!.decorView) }
        tap(sheet.window!!.decorView, "color")
        waitFor({ "the colours" }) { "Blue" in texts(sheet.window!!.decorView) }
        tap(sheet.window!!.decorView, "Blue")
        sheet.cancel()

        views(category.window.decorView).first { it.id == R.id.sortButton && it.isShown }.performClick()
        val reloaded = fragment.binding!!.secondList
        waitFor({ "the filtered list" }) { "Away Shirt 24/25" in texts(reloaded) }
        assertFalse(texts(reloaded).toString(), "Home Shirt 24/25" in texts(reloaded))
        assertFalse(texts(reloaded).toString(), "Home Shorts 24/25" in texts(reloaded))
    }
}
