package app.shop

import android.app.Activity
import app.shop.ShopTestSupport.graphql
import app.start.TestStart.signIn
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Issue 15: a signed-in fan applies club cash on the redeem screen, and the cart's total drops by it. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopClubCashTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun customerCart() = graphql(server, "CustomerCartQuery", "{}")["customerCart"].asJsonObject

    @Test
    fun applyingClubCashLowersTheTotal() {
        TestStart.startApp(server.baseUrl())
        signIn(server)
        graphql(server, "AddProductToCartMutation", "{\"cartID\":\"customer\",\"sku\":\"HOME-SHIRT-S\",\"quantity\":1}")

        val redeem = Robolectric.buildActivity(ShopBrataRexActivity::class.java).setup().get()
        // The balance (retail.json's 25) and the most that can be redeemed, once the cart is in.
        waitFor({ redeem.binding.subtitleLabel.text.toString() }) { redeem.binding.subtitleLabel.text.contains("25.00") }
        assertEquals(true, redeem.binding.titleLabel.text.contains("25.00"))

        redeem.binding.searchInput.setText("10")
        waitFor({ redeem.binding.searchInput.text.toString() }) { redeem.binding.searchInput.text.toString().contains("10.00") }
        redeem.binding.searchContainer.performClick()
        waitFor({ server.requests().toString() }) { redeem.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).resultCode)

        val prices = customerCart()["prices"].asJsonObject
        assertEquals(65.0, prices["grand_total"].asJsonObject["value"].asDouble, 0.001)
        assertEquals(10.0, prices["bratarex"].asJsonArray[0].asJsonObject["amount"].asJsonObject["value"].asDouble, 0.001)
    }
}
