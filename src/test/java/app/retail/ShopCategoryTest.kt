package app.retail

import android.app.ActivityManager
import app.start.TestStart
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File

/** Issue 14: a shop link in MainActivity opens the category screen, which lists that category's products from the server. */
@RunWith(ShopCategoryTest.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class ShopCategoryTest {
    /**
     * Robolectric leaves kotlin.* to the test's own class loader, but the app has its own code under
     * kotlin.jvm.internal.h_2 (taking a Context), so the sandbox loads kotlin.* itself here.
     */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun createClassLoaderConfig(method: org.junit.runners.model.FrameworkMethod?) =
            org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .apply { packagesToNotAcquire.remove("kotlin.") }.build()
    }

    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aShopLinkOpensTheCategoryWithItsProducts() {
        TestStart.startApp(server.baseUrl())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openRetailCategory("Y2F0LWtpdHM=")
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ShopCategoryActivity::class.java.name }
        val category = Robolectric.buildActivity(ShopCategoryActivity::class.java, intent).setup().get()
        settle()

        val shown = texts(category.window.decorView)
        assertTrue(shown.toString(), "Home Shirt 24/25" in shown)
        assertTrue(shown.toString(), "Away Shirt 24/25" in shown)
        assertFalse("Crest Mug" in shown)
        assertTrue(server.requests().any { it.startsWith("POST /graphql") })
    }
}
