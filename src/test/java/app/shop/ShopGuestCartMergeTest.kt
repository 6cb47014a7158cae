/*
 * Checks that signing in moves a guest's items into the customer's cart. Two mugs are put in a
 * guest cart whose id the app stores, the fan signs in, and the basket is opened. The server's two
 * carts and the stored id are then checked.
 */
package app.shop

import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.signIn
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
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

/** A guest's cart is merged into the customer's cart once the fan signs in. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopGuestCartMergeTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theGuestCartIsMergedOnSignIn() {
        val app = TestStart.startApp(server.baseUrl())
        val guestId = guestCart(server, "MUG" to 2)
        CartStorage.write(app, "cartID", guestId)
        signIn(server)

        val cart = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        // The basket showing the mug means the cart it loaded after sign-in holds the guest's
        // item.
        waitFor({ texts(cart.window.decorView).toString() + server.requests() }) { "Crest Mug" in texts(cart.window.decorView) }

        val customer = graphql(server, "CustomerCartQuery", "{}")["customerCart"].asJsonObject
        assertEquals(2.0, customer["total_quantity"].asDouble, 0.0)
        // Passes whether the server leaves out the guest cart's key or returns it as JSON null.
        assertTrue(graphql(server, "Cart", "{\"cartID\":\"$guestId\"}")["cart"]?.isJsonNull ?: true)
        // The stored id now names the customer's cart, so later basket loads no longer use the
        // guest id.
        assertEquals("CustomerCARTcustomer", CartStorage.read(app, "cartID"))
    }
}
