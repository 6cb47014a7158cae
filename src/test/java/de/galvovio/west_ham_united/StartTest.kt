package de.galvovio.west_ham_united

import android.app.ActivityManager
import android.view.View
import de.galvovio.west_ham_united.ui.onboarding.OnBoardingActivity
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

/** The app's start: the manifest's Application and launcher; on a first run the launcher opens the onboarding. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class StartTest {
    @Test
    fun theAppStartsFromItsApplicationAndTheFirstRunOpensTheOnboarding() {
        // The host reports no free memory unless told; the app sizes its image disk cache from it.
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WauApplication)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component?.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_view).visibility)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
