package app.start

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import app.environment.AppEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import de.galvovio.west_ham_united.WauApplication
import server.ContentServer
import java.io.File

/**
 * The app's start under Robolectric (not a test: run it by name, README "Start"):
 *
 *     mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *         [-Dlaunch.activity=<Activity class>] [-Dlaunch.extras="key=value;key=value"]
 *
 * Starts the stand-in server on a loopback port, writes its address to the preferences "app_shared"
 * (ApiHost, FeedHost) before the Application is created, lets Robolectric create the manifest's
 * Application and launcher Activity, then opens the Activity named by launch.activity with the
 * launch.extras as string extras. Each window is saved as a PNG under app/target/screens/ and the
 * texts shown are printed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WauApplication::class)
class AppLauncher {
    private val packageName = "de.galvovio.west_ham_united"
    private val screens = File(System.getProperty("launch.screens", "target/screens"))

    @Test
    fun start() {
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            writeHosts(server.baseUrl())
            // The host reports no free memory unless told; the app sizes its image disk cache from it.
            shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}, server at ${server.baseUrl()}")
            println("Hosts read by the app: ${AppEnvironment.apiHost(app)} ${AppEnvironment.feedHost(app)}")
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            open("launcher", launcher?.component?.className, Intent())
            System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }?.let { name ->
                val intent = Intent()
                System.getProperty("launch.extras").orEmpty().split(';').filter { '=' in it }
                    .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                open("activity", if (name.startsWith(".")) packageName + name else name, intent)
            }
            println("Server requests: ${server.requests()}")
        } finally {
            server.stop()
        }
    }

    /** The Application reads its hosts in onCreate, so the preferences file is written into its data folder first. */
    private fun writeHosts(baseUrl: String) {
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("$packageName-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "app_shared.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"${AppEnvironment.API_HOST_KEY}\">$baseUrl</string>\n" +
                "    <string name=\"${AppEnvironment.FEED_HOST_KEY}\">$baseUrl</string>\n</map>\n"
        )
    }

    private fun open(label: String, className: String?, intent: Intent) {
        val type = className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) {
            println("$label: $className is not in the build")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<Activity>, intent.setClassName(packageName, className!!)).setup().get()
        // let the stand-in server's answers arrive and the main thread handle them
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("$label: ${activity.javaClass.name}")
        val global = WindowManagerGlobal.getInstance()
        global.viewRootNames.forEachIndexed { index, name ->
            val root = global.getRootView(name) ?: return@forEachIndexed
            val file = File(screens, "${activity.javaClass.simpleName}-$index.png")
            save(root, file)
            println("  window $name -> $file")
            texts(root).forEach { println("    $it") }
        }
    }

    private fun save(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = TestStart.texts(view).filter { it.isNotBlank() }
}
