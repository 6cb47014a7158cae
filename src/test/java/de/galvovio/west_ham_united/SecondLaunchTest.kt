package de.galvovio.west_ham_united

import android.app.ActivityManager
import android.content.Context
import app.device2.DeviceInfo2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import util.AppPreferences
import java.io.File

/** A later launch: the preferences hold the build a previous launch stored under "bvInst", so no install event is tracked. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SecondLaunchTest {
    @Test
    fun aSecondLaunchDoesNotTrackTheInstallAgain() {
        // As a previous launch left it: bvInst = DeviceInfo2.getBuildVersion, the manifest's versionCode "1".
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "<string name=\"bvInst\">1</string>\n</map>\n")
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WauApplication)
        assertEquals(DeviceInfo2.getBuildVersion(app), AppPreferences.read(app, "bvInst"))
        // ReportStore.track writes each event as a file in cca-events: none of them is the install.
        val events = app.getDir("cca-events", Context.MODE_PRIVATE).listFiles().orEmpty().map { it.readText() }
        assertTrue(events.toString(), events.none { "install" in it })
    }
}
