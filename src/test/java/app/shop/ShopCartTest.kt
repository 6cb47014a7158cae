/*
 * Drives the basket screen against a local content server. A guest cart with one shirt and two
 * mugs is made on the server, its id is stored where the app reads it, and the basket activity is
 * started. The test waits for the order total, then checks the labels, readability and row layout.
 * It uses the row menus through tapMenuItem to raise the mug quantity and remove the shirt,
 * checking each new total on screen and finally the quantity the server holds. Every step waits on
 * visible text because the cart loads asynchronously.
 */
package app.shop

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.tap
import app.start.TestStart.texts
import app.start.TestStart.unreadable
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.ContentServer
import storage.CartStorage

/** The basket shows the cart's items and labelled totals from the stand-in, after a quantity change and a removal tapped from a row's menu. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ShopCartTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    /**
     * Returns null until the totals view exists, so callers compare with == true and keep waiting
     * instead of failing.
     */
    private fun orderTotal(activity: ShopCartActivity): String? =
        activity.findViewById<TextView?>(R.id.order_total_value)?.text?.toString()

    /** A tap on the row's "more" button, then on the menu's item at index (0 remove item, 1 change quantity). */
    private fun tapMenuItem(cart: ShopCartActivity, name: String, index: Int) {
        val list = cart.binding.basketItems
        // Only rows currently laid out as children are searched; single fails if no row, or more
        // than one, carries the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView?>(R.id.name)?.text == name }
        tap(row.findViewById(R.id.more_button))
        // The menu opens in a popup window, so it is found through the application's shadow rather
        // than under the basket's views.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // If the content is not itself the list, the tree is walked level by level. Each step
        // takes the children of the previous level's view groups, and the sequence ends when a
        // level is empty, so the shallowest ListView wins; first throws when there is none.
        val items = if (menu is ListView) menu else generateSequence(listOf(menu)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().filterIsInstance<ListView>().first()
        // The child index follows the menu order, so this relies on the list having laid out the
        // item at that index.
        tap(items.getChildAt(index))
    }

    @Test
    fun theCartShowsItsItemsAndTotalsAfterAQuantityChangeAndARemoval() {
        val app = TestStart.startApp(server.baseUrl())
        // The cart is built on the server before the activity starts, and its id is written under
        // the key the basket reads, so the first load already finds both lines.
        val cartId = guestCart(server, "HOME-SHIRT-S" to 1, "MUG" to 2)
        CartStorage.write(app, "cartID", cartId)

        val cart = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        // 94.00 is one shirt and two mugs. The later totals imply a mug at 9.50 (103.50 − 94.00),
        // so the shirt is 75.00 and 94.00 = 75.00 + 2 × 9.50.
        waitFor({ texts(cart.window.decorView).toString() + server.requests() }) { orderTotal(cart)?.contains("94.00") == true }
        val shown = texts(cart.window.decorView)
        assertTrue(shown.toString(), "Home Shirt 24/25" in shown && "Crest Mug" in shown)
        // Each total beside its label; the basket reads well.
        assertEquals(listOf("Subtotal", "£94.00", "Delivery", "TBD", "Order total", "£94.00"),
            texts(cart.findViewById<View>(R.id.order_total_value).parent.parent as View))
        assertEquals(listOf<String>(), unreadable(cart.window.decorView))
        // The rows start below the toolbar.
        val top = { view: View -> IntArray(2).apply(view::getLocationOnScreen)[1] }
        // getLocationOnScreen fills x then y, so index 1 is the top; the first row must start at
        // or below the toolbar's bottom edge.
        assertTrue(top(cart.binding.basketItems.getChildAt(0)) >= top(cart.binding.toolbar) + cart.binding.toolbar.height)

        // The mug row's menu: change quantity opens the quantity dialog; one more, then done.
        tapMenuItem(cart, "Crest Mug", 1)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf<String>(), unreadable(dialog.window!!.decorView))
        // One press of plus takes the mug from 2 to 3; the dialog must stay open until Done
        // confirms the change.
        tap(dialog.findViewById<ViewGroup>(R.id.product_quantity_selector).findViewById(R.id.plus_button))
        assertEquals(true, dialog.isShowing)
        tap(dialog.findViewById(R.id.buttonDone))
        // Three mugs and the shirt: 75.00 + 3 × 9.50 = 103.50.
        waitFor({ orderTotal(cart).toString() }) { orderTotal(cart)?.contains("103.50") == true }

        // The shirt row's menu: remove item.
        tapMenuItem(cart, "Home Shirt 24/25", 0)
        // With the shirt gone only the mugs remain: 3 × 9.50 = 28.50.
        waitFor({ orderTotal(cart).toString() }) { orderTotal(cart)?.contains("28.50") == true }
        assertTrue(texts(cart.window.decorView).none { it == "Home Shirt 24/25" })
        // The server's own cart is read as well, so the removal is confirmed beyond the screen:
        // three mugs and nothing else.
        val cartNow = graphql(server, "Cart", "{\"cartID\":\"$cartId\"}")["cart"].asJsonObject
        assertEquals(3.0, cartNow["total_quantity"].asDouble, 0.0)
    }
}
