/*
 * Walks a guest from the checkout into the delivery form and back again. A one-mug guest cart is
 * stored, and the checkout controller is kept so it can be paused while the form runs and resumed
 * afterwards. The form is built from the intent the checkout started. It is first saved with the
 * town empty, to check the inline error and that no request goes out. It is then saved in full,
 * after which the server's cart and the resumed checkout are checked for the address.
 */
package app.shop

import android.os.Looper
import app.shop.ShopTestSupport.graphql
import app.shop.ShopTestSupport.guestCart
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.checkout.addressForm.ShopDeliveryDetailsFormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.ContentServer
import storage.CartStorage

/**
 * The delivery address form, opened from the guest's checkout, refuses an empty required field and saves
 * a good address to the cart, which the checkout shows when the guest is back.
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ShopDeliveryFormTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theDeliveryFormRefusesAnEmptyFieldAndSavesAGoodAddressToTheCart() {
        val app = TestStart.startApp(server.baseUrl())
        val cartId = guestCart(server, "MUG" to 1)
        CartStorage.write(app, "cartID", cartId)

        // The guest's checkout, laid out at a phone's size: its delivery details open the form.
        val checkout = Robolectric.buildActivity(ShopCheckoutActivity::class.java).setup()
        val guest = checkout.get().binding.contentBinding.registerButton
        // The guest choice shows only once the checkout has loaded, so it is awaited before the
        // click.
        waitFor({ "the sign-in or guest choice" }) { guest.isShown }
        guest.performClick()
        val delivery = checkout.get().binding.bottomContainer
        // A height above zero means the delivery section has been laid out, not only made visible.
        waitFor({ TestStart.texts(checkout.get().window.decorView).toString() }) { delivery.isShown && delivery.height > 0 }
        delivery.performClick()
        // Pausing before the form is built matches leaving the screen, so the later resume runs
        // the checkout's return path.
        checkout.pause()
        val form = Robolectric.buildActivity(ShopDeliveryDetailsFormActivity::class.java, shadowOf(checkout.get()).nextStartedActivity).setup().get()
        val fields = form.binding
        fields.emailInput.setText("fan@example.com")
        fields.firstNameInput.setText("Sam")
        fields.surnameInput.setText("Fan")
        fields.streetAddress1Input.setText("1 Stadium Way")
        fields.postcodeInput.setText("E20 2ST")
        fields.countryInput.setText("United Kingdom")
        // The fields stand one under another.
        val tops = listOf(fields.emailInput, fields.firstNameInput, fields.townCityInput, fields.countryInput).map { IntArray(2).apply(it::getLocationOnScreen)[1] }
        // The screen y coordinates must rise strictly, so fields that overlap or sit side by side
        // fail.
        assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a < b })
        // The town is left empty: the form says so and sends nothing.
        val sent = server.requests().size
        fields.saveFormButton.performClick()
        // Runs the work posted to the main looper, so any validation result is applied before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.shop_form_field_required), fields.townCityInput.error?.toString())
        // Only the empty field is marked; a filled field keeps no error.
        assertNull(fields.firstNameInput.error)
        assertFalse(form.isFinishing)
        assertEquals(sent, server.requests().size)

        fields.townCityInput.setText("London")
        fields.saveFormButton.performClick()
        // The form finishing is taken as the sign the save went through; the failure text adds the
        // latest toast.
        waitFor({ server.requests().toString() + ShadowToast.getTextOfLatestToast() }) { form.isFinishing }
        val saved = graphql(server, "Cart", "{\"cartID\":\"$cartId\"}")["cart"].asJsonObject
        val address = saved["shipping_addresses"].asJsonArray[0].asJsonObject
        assertEquals("London", address["city"].asString)
        assertEquals("E20 2ST", address["postcode"].asString)
        assertEquals("1 Stadium Way", address["street"].asJsonArray[0].asString)
        // The billing city also reads London, so the save fills the billing address from the same
        // fields.
        assertEquals("London", saved["billing_address"].asJsonObject["city"].asString)
        // The e-mail typed first is saved on the cart too.
        assertEquals("fan@example.com", saved["email"].asString)
        // Back on the checkout: the saved address and its shipping methods show.
        checkout.resume()
        // On resume the checkout loads the cart again; two delivery methods show only once it has
        // the saved address.
        waitFor({ TestStart.texts(checkout.get().window.decorView).toString() }) { checkout.get().binding.shippingMethodsContainer.binding.deliveryMethodsContainer.childCount == 2 }
        // subtotalLabel is the view that carries the address's first street line here.
        assertTrue(checkout.get().binding.subtotalLabel.text.contains("1 Stadium Way"))
    }
}
