/*
 * Starts the app against a local content server whose metaconfiguration has been edited to turn on
 * the christmas advent calendar. It then checks that the app configuration is not yet stored right
 * after startApp and appears in shared preferences once MainActivity is set up. Finally it checks
 * that the More tab's advent card is visible. adventCard switches the bottom bar and idles the
 * main looper before it reads the fragment's view.
 */
package app.more

import android.os.Looper
import android.view.View
import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/**
 * The More tab shows the advent-calendar card once the app configuration that the start
 * stored from the server's metaconfiguration enables it (and not before anything is stored).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class AdventCardTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * stop() shuts it down afterwards.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun adventCard(main: MainActivity): View {
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Selecting another item first makes the hammer selection below a change from the current
        // item rather than a reselection.
        nav.selectedItemId = R.id.navigation_latest
        nav.selectedItemId = R.id.navigation_hammer
        // Idling runs the queued navigation, so the HammerFragment exists and has a view before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the nav host holds anything other than exactly one child fragment.
        val more = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HammerFragment
        return more.requireView().findViewById(R.id.vba_christmas)
    }

    @Test
    fun theAdventCardShowsWhenTheStoredConfigurationEnablesIt() {
        // The edit is made before the app starts, so the configuration the app fetches already
        // carries the christmas theme, with snow off.
        server.data("metaconfiguration").asJsonObject["appConfiguration"].asJsonObject
            .add("themes", JsonParser.parseString("{\"christmas\": {\"snow\": false, \"advent_calendar\": true}}"))
        val app = TestStart.startApp(server.baseUrl())
        val prefs = app.getSharedPreferences("app_shared", 0)
        // Nothing is stored yet at this point, which shows the configuration is written only after
        // MainActivity is built.
        assertEquals(null, prefs.getString("AppConfigurationKey", null))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { prefs.getString("AppConfigurationKey", null) != null })
        assertEquals(View.VISIBLE, adventCard(main).visibility)
        // The request log shows that the stored configuration followed a fetch of the
        // metaconfiguration.
        assertTrue(server.requests().any { it.startsWith("GET /api/v2/metaconfiguration") })
    }
}
