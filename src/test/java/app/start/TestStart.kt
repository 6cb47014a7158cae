package app.start

import android.app.ActivityManager
import android.app.Application
import app.environment.AppEnvironment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.io.File

/**
 * The app's start as the screen tests make it: the hosts pointed at the stand-in server in the
 * preferences the Application reads in onCreate, the host's free memory set (Robolectric reports
 * none, and the app sizes its image disk cache from it), then the Application itself.
 */
object TestStart {
    fun startApp(baseUrl: String): Application {
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("de.galvovio.west_ham_united-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"${AppEnvironment.API_HOST_KEY}\">$baseUrl</string>\n" +
                "    <string name=\"${AppEnvironment.FEED_HOST_KEY}\">$baseUrl</string>\n</map>\n"
        )
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        return RuntimeEnvironment.getApplication()
    }
}
