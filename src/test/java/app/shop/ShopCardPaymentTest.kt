package app.shop

import android.content.Intent
import android.net.Uri
import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.waitFor
import app.start.TestStart
import card.CardState
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import server.ContentServer
import storage.CartStorage
import java.io.File

/**
 * A card payment is asked for the cart's total; one that the stand-in refuses is shown as refused, and the
 * cart stays as it was. A payment redirect's result is sent once.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopCardPaymentTest {
    // the server's data with the mug at 15.04, so that with standard delivery (4.95) the cart comes to 19.99
    private val data = TestStart.serverData().also { data ->
        File(data, "retail.json").writeText(File(data, "retail.json").readText().replace("\"price\": 9.5,", "\"price\": 15.04,"))
    }
    private val server = ContentServer(data, 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aRefusedCardPaymentIsShownAsRefused() {
        val app = TestStart.startApp(server.baseUrl())
        // A guest cart ready to pay: address, shipping method, billing address and e-mail.
        val cartId = guestCart(server, "MUG" to 1)
        val cart = "\"cartID\":\"$cartId\""
        graphql(server, "SetCartShippingAddress", "{$cart,\"firstName\":\"Sam\",\"lastName\":\"Fan\"," +
            "\"streets\":[\"1 Stadium Way\"],\"city\":\"London\",\"postcode\":\"E20 2ST\",\"countryCode\":\"GB\"}")
        graphql(server, "SetCartShippingMethodMutation", "{$cart,\"carrierCode\":\"flatrate\",\"methodCode\":\"flatrate\"}")
        graphql(server, "SetCartShippingAsBillingAddressMutation", "{$cart}")
        graphql(server, "SetCartGuestEmail", "{$cart,\"email\":\"fan@example.com\"}")
        CartStorage.write(app, "cartID", cartId)

        val checkout = Robolectric.buildActivity(ShopCheckoutActivity::class.java, Intent(app, ShopCheckoutActivity::class.java)).setup().get()
        waitFor({ server.requests().toString() }) { checkout.binding.shippingMethodsContainer.binding.deliveryMethodsContainer.childCount == 2 }
        // Pay by card: the payment methods come from the stand-in and the card sheet opens.
        checkout.binding.paymentContainer.performClick()
        waitFor({ server.requests().toString() }) { checkout.bottomSheet != null }
        assertEquals(Amount("GBP", 1999), checkout.bottomSheet!!.cardData.amount)
        // The card component (Adyen's, a stand-in here) submits the card the fan entered.
        checkout.bottomSheet!!.callback!!.onSubmit(CardState(PaymentComponentData(CardPaymentMethod())))
        waitFor({ server.requests().toString() }) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        assertEquals("Payment Refused", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(1.0, graphql(server, "Cart", "{$cart}")["cart"].asJsonObject["total_quantity"].asDouble, 0.0)

        // Back from a payment redirect: its result is sent (and refused), once; a later resume sends it no more.
        val cardRefusal = ShadowAlertDialog.getLatestAlertDialog()
        val redirect = Intent(app, ShopCheckoutActivity::class.java).setData(Uri.parse("adyencheckout://return?redirectResult=R1"))
        val returned = Robolectric.buildActivity(ShopCheckoutActivity::class.java, redirect).setup()
        waitFor({ server.requests().toString() }) { ShadowAlertDialog.getLatestAlertDialog() !== cardRefusal }
        assertEquals("Payment Refused", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        returned.pause().resume()
        assertNull(returned.get().intent.data)
    }
}
