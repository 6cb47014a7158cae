package app.retail

import app.start.TestStart.texts
import app.start.TestStart.views
import app.start.TestStart.waitFor
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.start.TestStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView
import othermedia.android.fensatro_lib.fensatro_retail.customViews.TextSwatchButton
import server.ContentServer
import storage.CartStorage
import java.net.HttpURLConnection
import java.net.URL

/**
 * The product page opened from a category row: options choose the variant, its add-to-basket button fills a guest cart.
 * The basket, opened from the page's cart button, reads and its row shows the size chosen (the stand-in's cart
 * items did not carry the chosen option).
 */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopProductTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun sizeButton(activity: ShopProductActivity, size: String) = views(activity.window.decorView)
        .filterIsInstance<TextSwatchButton>().first { size in texts(it) }

    /** The cart as the stand-in keeps it, asked for with the cart id the app stored. */
    private fun serverCart(context: Context): JsonObject {
        val connection = URL(server.baseUrl() + "graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val body = "{\"operationName\":\"Cart\",\"variables\":{\"cartID\":\"${CartStorage.read(context, "cartID")}\"}}"
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("cart")
    }

    @Test
    fun optionsChooseTheVariantAndAddToCartFillsAGuestCart() {
        val category = RetailScreens.openKits(server)
        var row: View = views(category.window.decorView).first { it is TextView && it.text.toString() == "Home Shirt 24/25" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val intent = shadowOf(category).nextStartedActivity
        assertEquals(ShopProductActivity::class.java.name, intent.component?.className)

        val productScreen = Robolectric.buildActivity(ShopProductActivity::class.java, intent).setup()
        val product = productScreen.get()
        // The first size in stock is chosen for the user; choosing XXL selects the XXL variant, whose price shows.
        waitFor({ "the size buttons" }) { views(product.window.decorView).any { it is TextSwatchButton } }
        waitFor({ "S chosen" }) { sizeButton(product, "S").currentStatus == OptionItemView.OptionStatus.Selected }
        sizeButton(product, "XXL").performClick()
        waitFor({ "the XXL price" }) { "£80.00" in texts(product.window.decorView) }

        // The page reads well and its add-to-basket button, below the quantity, takes a tap.
        assertEquals(listOf<String>(), TestStart.unreadable(product.window.decorView))
        assertEquals(listOf("Add to basket"), texts(product.binding.actionsContainer))
        TestStart.tap(product.binding.actionsContainer)
        waitFor({ "the added toast" }) { ShadowToast.getTextOfLatestToast() == "Added to Cart" }
        val cart = serverCart(category)
        assertEquals(listOf("HOME-SHIRT-XXL"), cart.getAsJsonArray("items").map { it.asJsonObject["uid"].asString })

        // Size M is out of stock: the server refuses it and the page says so; the cart keeps its one line.
        sizeButton(product, "M").performClick()
        waitFor({ "the M variant" }) { "£75.00" in texts(product.window.decorView) }
        TestStart.tap(product.binding.actionsContainer)
        waitFor({ "the out-of-stock dialog" }) { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("The product is out of stock. Please try again later.", shadowOf(dialog).message.toString())
        assertEquals(1, serverCart(category).getAsJsonArray("items").size())

        shadowOf(product).clickMenuItem(R.id.action_cart)
        val basket = Robolectric.buildActivity(ShopCartActivity::class.java, generateSequence { shadowOf(product).nextStartedActivity }
            .first { it.component?.className == ShopCartActivity::class.java.name }).setup().get()
        val options = { texts(basket.findViewById(R.id.configurable_options_container_for_cart)) }
        waitFor({ texts(basket.window.decorView).toString() }) { options() == listOf("XXL") }
        assertEquals(listOf<String>(), TestStart.unreadable(basket.window.decorView))

        // Closing the page ends its product load and option subscriptions, so none reaches it later.
        productScreen.pause().stop().destroy()
        assertEquals(true, product.presenter!!.disposables.isDisposed)
    }
}
