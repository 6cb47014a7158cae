/*
 * Walks the app from the main screen's Settings menu item to the settings screen, and from there
 * to the app credits, against a local content server. Robolectric only records each start, so
 * every step clicks, takes the started intent off the previous activity's shadow and builds the
 * next activity from it.
 */
package app.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.settings.AppCreditsActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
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
 * The main screen's Settings menu item opens the settings, which show the app's version and build.
 * On a phone each text of the settings and of the app credits they open is readable.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * ends.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSettingsShowTheAppsVersionAndBuild() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_settings)
        // generateSequence ends at the first null, so this drains the started intents until one
        // targets SettingsActivity; first throws if none does.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Runs the main-looper tasks queued during setup, so the version texts are set before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The manifest's versionName and versionCode.
        assertEquals("1.0", settings.findViewById<TextView>(R.id.lv_app_ver_value).text.toString())
        assertEquals("Build: 01", settings.findViewById<TextView>(R.id.lv_app_build_value).text.toString())
        // An empty list is the pass: the helper reports no unreadable text in the window.
        assertEquals(listOf<String>(), TestStart.unreadable(settings.window.decorView))

        settings.findViewById<View>(R.id.container_app_credits).performClick()
        // Takes the first intent started since the click, without checking its target.
        val credits = Robolectric.buildActivity(AppCreditsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals(listOf<String>(), TestStart.unreadable(credits.window.decorView))
        // containsAll lets the credits show other texts beside these two.
        assertTrue(TestStart.texts(credits.window.decorView).containsAll(listOf("Sample Club", "Close")))
    }
}
