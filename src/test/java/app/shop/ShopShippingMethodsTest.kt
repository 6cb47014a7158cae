package app.shop

import android.content.Intent
import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import storage.CartStorage

/** Issue 15: the checkout lists the shipping methods the stand-in offers for the cart's delivery address. */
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
        graphql(server, "SetCartShippingAddress", "{\"cartID\":\"$cartId\",\"firstName\":\"Sam\",\"lastName\":\"Fan\"," +
            "\"streets\":[\"1 Stadium Way\"],\"city\":\"London\",\"postcode\":\"E20 2ST\",\"countryCode\":\"GB\"}")
        CartStorage.write(app, "cartID", cartId)

        // As the basket starts it (ShopCartActivity.showClearCart).
        val checkout = Robolectric.buildActivity(ShopCheckoutActivity::class.java, Intent(app, ShopCheckoutActivity::class.java)).setup().get()
        val methods = checkout.binding.shippingMethodsContainer.binding.deliveryMethodsContainer
        waitFor({ texts(checkout.window.decorView).toString() + server.requests() }) { methods.childCount == 2 }
        val shown = texts(methods)
        assertTrue(shown.toString(), "Standard Delivery" in shown && "Express Delivery" in shown)
        assertTrue(shown.toString(), shown.any { it.contains("4.95") } && shown.any { it.contains("9.95") })
        assertTrue(texts(checkout.window.decorView).any { it.contains("London") })
    }
}
