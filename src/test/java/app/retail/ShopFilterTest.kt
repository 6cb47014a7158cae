/*
 * Opens the kits category through RetailScreens, sorts it by price through the sort popup and
 * checks the new order. It then opens the filter sheet, picks the colour Blue and applies it. The
 * list view taken before sorting is read throughout, so both changes must reach that same list.
 */
package app.retail

import app.start.TestStart.views
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import android.view.View
import android.view.ViewGroup
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * The category's sort popup reloads the list in price order, and a colour chosen in the filter sheet
 * (FilterBottomSheetFragment, its group and option pages; the groups come with the category) narrows it on apply.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ShopFilterTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    /**
     * Taps the last shown clickable view whose texts contain the label; last() throws if none
     * matches, which fails the test.
     */
    private fun tap(root: View, label: String) = views(root).filter { it.hasOnClickListeners() && it.isShown }.last { label in texts(it) }.performClick()

    /**
     * Keeps only the texts ending in 24/25, which are the product names, and drops every other
     * text.
     */
    private fun names(list: ViewGroup) = texts(list).filter { it.endsWith("24/25") }

    @Test
    fun theSortPopupOrdersTheListAndAColourChosenInTheFilterSheetNarrowsIt() {
        val category = RetailScreens.openKits(server)
        val fragment = category.supportFragmentManager.findFragmentById(R.id.container) as ShopCategoryFragment
        val reloaded = fragment.binding!!.firstList
        tap(category.window.decorView, "Sort")
        // The sort options sit in a PopupWindow, reached through the application shadow's latest
        // popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Price: low to high")
        // Price order puts the shorts first and the home shirt second.
        waitFor({ texts(reloaded).toString() }) { names(reloaded).firstOrNull() == "Home Shorts 24/25" }
        assertEquals("Home Shirt 24/25", names(reloaded)[1])

        tap(category.window.decorView, "Filter")
        waitFor({ "the filter sheet" }) { fragment.filterSheet?.dialog?.isShowing == true }
        val sheet = fragment.filterSheet!!.dialog!!.window!!.decorView
        waitFor({ "the filter groups" }) { "color" in texts(sheet) }
        tap(sheet, "color")
        waitFor({ "the colours" }) { "Blue" in texts(sheet) }
        tap(sheet, "Blue")
        tap(sheet, "Apply")
        // Only the blue away shirt survives the colour filter.
        waitFor({ texts(reloaded).toString() }) { names(reloaded) == listOf("Away Shirt 24/25") }
        // Applying the filter also closes the sheet.
        assertFalse(fragment.filterSheet?.dialog?.isShowing == true)
    }
}
