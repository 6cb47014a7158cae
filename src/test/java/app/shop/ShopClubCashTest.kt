package app.shop

import android.app.Activity
import android.view.View
import app.shop.ShopTestSupport.graphql
import app.start.TestStart.signIn
import app.start.TestStart.tap
import app.start.TestStart.texts
import app.start.TestStart.unreadable
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * A signed-in fan goes from the basket's checkout button to the checkout, and from its club cash button
 * to the redeem screen; the club cash applied there lowers the total and shows on the checkout when the fan is back,
 * where a tap on its remove button takes it off again.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ShopClubCashTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun customerCart() = graphql(server, "CustomerCartQuery", "{}")["customerCart"].asJsonObject

    @Test
    fun theCheckoutAndClubCashOpenFromTheirButtonsAndClubCashLowersTheTotal() {
        TestStart.startApp(server.baseUrl())
        signIn(server)
        graphql(server, "AddProductToCartMutation", "{\"cartID\":\"customer\",\"sku\":\"HOME-SHIRT-S\",\"quantity\":1}")

        val basket = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        val button = basket.findViewById<View>(R.id.continue_to_checkout_button)
        waitFor({ texts(basket.window.decorView).toString() }) { button.isShown && button.height > 0 }
        button.performClick()
        waitFor({ server.requests().toString() }) { shadowOf(basket).peekNextStartedActivity() != null }
        val checkout = Robolectric.buildActivity(ShopCheckoutActivity::class.java, shadowOf(basket).nextStartedActivity).setup()
        val clubCash = checkout.get().findViewById<View>(R.id.redemptionButtonContainer)
        waitFor({ texts(checkout.get().window.decorView).toString() }) { clubCash.isShown && clubCash.height > 0 }
        clubCash.performClick()
        checkout.pause()

        val redeem = Robolectric.buildActivity(ShopBrataRexActivity::class.java, shadowOf(checkout.get()).nextStartedActivity).setup().get()
        // The balance (retail.json's 25) and the most that can be redeemed, once the cart is in.
        waitFor({ redeem.binding.subtitleLabel.text.toString() }) { redeem.binding.subtitleLabel.text.contains("25.00") }
        assertEquals(true, redeem.binding.titleLabel.text.contains("25.00"))

        redeem.binding.searchInput.setText("10")
        waitFor({ redeem.binding.searchInput.text.toString() }) { redeem.binding.searchInput.text.toString().contains("10.00") }
        assertEquals(listOf("Redeem"), texts(redeem.binding.searchContainer))
        redeem.binding.searchContainer.performClick()
        waitFor({ server.requests().toString() }) { redeem.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).resultCode)

        val prices = customerCart()["prices"].asJsonObject
        assertEquals(65.0, prices["grand_total"].asJsonObject["value"].asDouble, 0.001)
        assertEquals(10.0, prices["bratarex"].asJsonArray[0].asJsonObject["amount"].asJsonObject["value"].asDouble, 0.001)
        // Back on the checkout: the cart is loaded again and shows the redemption.
        checkout.resume()
        val redemptions = checkout.get().binding.promoLayout
        waitFor({ texts(checkout.get().window.decorView).toString() }) { texts(redemptions).any { it.contains("10.00") } }
        assertEquals(listOf<String>(), unreadable(checkout.get().window.decorView))

        // A tap on the redemption's remove button takes the club cash off the cart, and its row goes.
        tap(redemptions.getChildAt(0).findViewById(R.id.removeContainer))
        waitFor({ server.requests().toString() }) { customerCart()["prices"].asJsonObject["bratarex"].asJsonArray.isEmpty }
        assertEquals(75.0, customerCart()["prices"].asJsonObject["grand_total"].asJsonObject["value"].asDouble, 0.001)
        assertTrue(TestStart.waitFor(clock = true) { redemptions.childCount == 0 })
    }
}
