/*
 * Follows the notification permission path from end to end. Selecting the TV tab makes
 * MainActivity start the prompt, and the prompt's allow button requests POST_NOTIFICATIONS. A
 * denied result finishes the prompt and starts the not-granted screen, whose button starts the
 * system app-details settings for this package and then finishes. Robolectric records started
 * activities but does not launch them, so each screen is built here from the intent the screen
 * before it started.
 */
package app.more

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.start.TestStart
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationsNotGrantedActivity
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
 * The TV tab prompts for notifications; allowing asks for POST_NOTIFICATIONS, a refusal opens
 * the not-granted screen, whose button opens the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NotificationPermissionTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun thePromptAsksForThePermissionAndARefusalLeadsToTheAppSettings() {
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_tv
        // Idling runs the tab switch, so the prompt's start is recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Other starts may come before the prompt, so the queue is drained until the prompt intent
        // appears; first() fails the test if it never does.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == NotificationPromptActivity::class.java.name }

        val prompt = Robolectric.buildActivity(NotificationPromptActivity::class.java, intent).setup().get()
        prompt.findViewById<View>(R.id.allow_button).performClick()
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test must supply the answer itself.
        val request = shadowOf(prompt).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The denial is passed back with the request's own code and permissions, so the activity
        // can match it to the request it made.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(prompt.isFinishing)

        val notGrantedIntent = shadowOf(prompt).nextStartedActivity
        assertEquals(NotificationsNotGrantedActivity::class.java.name, notGrantedIntent.component?.className)
        val notGranted = Robolectric.buildActivity(NotificationsNotGrantedActivity::class.java, notGrantedIntent).setup().get()
        notGranted.findViewById<View>(R.id.open_settings_button).performClick()
        val settings = shadowOf(notGranted).nextStartedActivity
        // The settings intent must target the app-details screen, whose data is this package's URI
        // in the "package:" form.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // The not-granted screen closes itself once it has handed over to settings.
        assertTrue(notGranted.isFinishing)
    }
}
