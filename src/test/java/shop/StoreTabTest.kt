/*
 * Starts the app against a local content server, opens the main activity and switches its bottom
 * navigation to the store tab, then polls the view tree until the merchandise item names appear or
 * 30 seconds pass. It then checks the shown texts, that a merchandise request reached the server,
 * and that the promotion row and the grid were laid out.
 */
package shop

import app.start.TestStart.texts
import android.os.Looper
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** The store tab of the main screen shows the promotion in a row and the merchandise feed's items in its grid. */
@RunWith(TestStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class StoreTabTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theStoreTabShowsTheMerchandiseItems() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bottomNav!!.selectedItemId = R.id.navigation_store

        // The deadline is 30 000 ms, 30 seconds after now.
        val end = System.currentTimeMillis() + 30_000
        while (!texts(main.window.decorView).containsAll(listOf("Home shirt", "Club scarf")) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Sleeping lets background loading progress, and idling the main looper runs what it
            // posted, so new texts reach the views before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = texts(main.window.decorView)
        // The shown texts are the failure message, so a failed run prints what appeared.
        assertTrue(shown.toString(), shown.containsAll(listOf("Home shirt", "Kits", "65.00", "Club scarf", "Accessories", "15.00")))
        assertTrue(server.requests().any { it.startsWith("GET /products/merchandise") })
        // Laid out: the promotion takes the row's width and the grid the height below it.
        val promotion = main.findViewById<android.view.ViewGroup>(R.id.container_promotion)
        assertTrue(shown.toString(), "New season" in shown && promotion.getChildAt(0).width == promotion.width)
        assertTrue(main.findViewById<android.view.View>(R.id.recyclerview).height > 0)
    }
}
