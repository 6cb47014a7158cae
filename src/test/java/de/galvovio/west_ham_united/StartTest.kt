package de.galvovio.west_ham_united

import app.start.TestStart.allTexts
import android.app.ActivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.environment.AppEnvironment
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.ui.onboarding.OnBoardingActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import storage.CartStorage
import java.io.File

/** The app's start: the manifest's Application and launcher with the stand-in server behind it (hosts written as AppLauncher does). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class StartTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After fun stopServer() { server.stop() }

    /** The Application reads its hosts in onCreate, so they are written into its preferences first (a first run: no "onboard" flag). */
    private fun start(): MainActivity {
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "<string name=\"${AppEnvironment.API_HOST_KEY}\">${server.baseUrl()}</string>\n" +
            "<string name=\"${AppEnvironment.FEED_HOST_KEY}\">${server.baseUrl()}</string>\n</map>\n")
        // The host reports no free memory unless told; the app sizes its image disk cache from it.
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        assertTrue(RuntimeEnvironment.getApplication() is WauApplication)
        return open()
    }

    private fun open(vararg extras: Pair<String, String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (key, value) -> launcher.putExtra(key, value) }
        assertEquals(MainActivity::class.java.name, launcher.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    // One method: the Application (Picasso's singleton) is created once per JVM.
    @Test
    fun theFirstRunShowsTheOnboardingOverTheServersLatestNewsAndANotificationOpensItsScreen() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_view).visibility)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // let the stand-in server's answers arrive and the main thread handle them
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerview)?.let { "Latest" in allTexts(it) } == true }
        // The list's first card is the server's first news category; scrolled on, the second one shows.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(allTexts(list).toString(), "Latest" in allTexts(list))
        list.scrollBy(0, list.height)
        assertTrue(allTexts(list).toString(), "Academy" in allTexts(list))

        // A notification that opens the app before the onboarding is done opens the onboarding and the product page.
        val first = shadowOf(open("action_from" to "open_retail_product", "value_from_notification" to "SKU-1"))
        val started = generateSequence { first.nextStartedActivity }.toList()
        assertEquals(setOf(OnBoardingActivity::class.java.name, ShopProductActivity::class.java.name), started.map { it.component?.className }.toSet())
        assertEquals("SKU-1", started.single { it.component?.className == ShopProductActivity::class.java.name }.getStringExtra("productSku"))

        // Later a notification opens the app (the onboarding done): its extra opens the product page.
        CartStorage.setChecked(activity, "onboard", true)
        val opened = shadowOf(open("action_from" to "open_retail_product", "value_from_notification" to "SKU-1")).nextStartedActivity
        assertEquals(ShopProductActivity::class.java.name, opened?.component?.className)
        assertEquals("SKU-1", opened.getStringExtra("productSku"))
    }
}
