/*
 * Gives a guest cart with one mug a London delivery address on the server, then starts the
 * checkout. It checks the two shipping methods listed with their prices, the address and the
 * labelled totals. A tap on one method is then followed until the server's cart records it and the
 * rows' selected flags and colours differ.
 */
package app.shop

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import androidx.core.view.children
import app.shipping.AvailableShippingMethodView
import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.tap
import app.start.TestStart.texts
import app.start.TestStart.unreadable
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import storage.CartStorage

/** The checkout lists the shipping methods the stand-in offers for the cart's delivery address; a tap chooses one and marks it. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopShippingMethodsTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCheckoutListsTheShippingMethodsForTheAddress() {
        val app = TestStart.startApp(server.baseUrl())
        val cartId = guestCart(server, "MUG" to 1)
        // The address is set on the server before the checkout starts, so the methods listed are
        // the ones offered for this address.
        graphql(server, "SetCartShippingAddress", "{\"cartID\":\"$cartId\",\"firstName\":\"Sam\",\"lastName\":\"Fan\"," +
            "\"streets\":[\"1 Stadium Way\"],\"city\":\"London\",\"postcode\":\"E20 2ST\",\"countryCode\":\"GB\"}")
        CartStorage.write(app, "cartID", cartId)

        // As the basket starts it (ShopCartActivity.showClearCart).
        val checkout = Robolectric.buildActivity(ShopCheckoutActivity::class.java, Intent(app, ShopCheckoutActivity::class.java)).setup().get()
        val methods = checkout.binding.shippingMethodsContainer.binding.deliveryMethodsContainer
        // Exactly two rows are expected: Standard at 4.95 and Express at 9.95.
        waitFor({ texts(checkout.window.decorView).toString() + server.requests() }) { methods.childCount == 2 }
        val shown = texts(methods)
        assertTrue(shown.toString(), "Standard Delivery" in shown && "Express Delivery" in shown)
        assertTrue(shown.toString(), shown.any { it.contains("4.95") } && shown.any { it.contains("9.95") })
        assertTrue(texts(checkout.window.decorView).any { it.contains("London") })
        // The totals have their labels; the checkout reads well.
        assertTrue(texts(checkout.window.decorView).containsAll(listOf("Subtotal", "Delivery", "Order total")))
        assertEquals(listOf<String>(), unreadable(checkout.window.decorView))

        // A tap on Express Delivery chooses it for the cart, and the chosen row looks unlike the other.
        val row = { title: String -> methods.children.map { it as AvailableShippingMethodView }.single { title in texts(it) } }
        // The row lambda casts every child of the container to AvailableShippingMethodView and
        // picks the single one holding the title, so any other kind of child or a repeated title
        // fails.
        tap(row("Express Delivery"))
        // The server's first shipping address must report the method code nextday. The safe calls
        // give null while no method is chosen, so the wait keeps polling.
        waitFor({ server.requests().toString() }) {
            graphql(server, "Cart", "{\"cartID\":\"$cartId\"}")["cart"].asJsonObject["shipping_addresses"].asJsonArray[0]
                .asJsonObject["selected_shipping_method"]?.asJsonObject?.get("method_code")?.asString == "nextday"
        }
        // selected is set on the tapped row and cleared on the other.
        waitFor({ "Express chosen" }) { row("Express Delivery").selected && !row("Standard Delivery").selected }
        // For each row, the drawable of e and the background of a are cast to GradientDrawable and
        // their fill colours are read; a drawable of any other kind would throw.
        val looks = { v: AvailableShippingMethodView -> listOf(v.binding.e.drawable, v.binding.a.background).map { (it as GradientDrawable).color?.defaultColor } }
        val (chosen, other) = looks(row("Express Delivery")) to looks(row("Standard Delivery"))
        // Both colours must differ between the chosen row and the unchosen one; two null colours
        // would count as equal and fail.
        assertTrue("$chosen $other", chosen[0] != other[0] && chosen[1] != other[1])
    }
}
