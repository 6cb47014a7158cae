/*
 * Asks MainActivity to open a retail category by its UID, follows the started intents to the one
 * for ShopCategoryActivity, and builds that screen. Once both shirts appear, it checks that
 * another product is absent and that the products were requested through a GraphQL POST.
 */
package app.retail

import android.app.ActivityManager
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.environment.AppEnvironment
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File

/** A shop link in MainActivity opens the category screen, which lists that category's products from the server. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopCategoryTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aShopLinkOpensTheCategoryWithItsProducts() {
        TestStart.startApp(server.baseUrl())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openRetailCategory("Y2F0LWtpdHM=")
        // Reads started intents until one targets the category screen. The sequence ends at null,
        // and first() then throws if none matched, so any intents started earlier are skipped.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ShopCategoryActivity::class.java.name }
        val category = Robolectric.buildActivity(ShopCategoryActivity::class.java, intent).setup().get()
        // Both names must be present before the texts are read, since the products arrive
        // asynchronously.
        waitFor { texts(category.window.decorView).containsAll(listOf("Home Shirt 24/25", "Away Shirt 24/25")) }

        val shown = texts(category.window.decorView)
        assertTrue(shown.toString(), "Home Shirt 24/25" in shown)
        assertTrue(shown.toString(), "Away Shirt 24/25" in shown)
        // The list must not include Crest Mug, so the screen shows this category rather than every
        // product.
        assertFalse("Crest Mug" in shown)
        assertTrue(server.requests().any { it.startsWith("POST /graphql") })
    }
}
