package app.start

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.environment.AppEnvironment
import app.login2.LoginFragment2
import app.login2.RegisterFragment
import app.session.AuthSession
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import server.ContentServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's start as the screen tests make it: the hosts pointed at the stand-in server in the
 * preferences the Application reads in onCreate, the host's free memory set (Robolectric reports
 * none, and the app sizes its image disk cache from it), then the Application itself. Beside it, the
 * steps the screen tests share: the runner, waiting on the main looper, the texts on screen, a fan
 * registered on the stand-in's SSO and signed in through the login screen.
 */
object TestStart {
    /**
     * Robolectric leaves kotlin.* to the test's own class loader, but the app has its own code under
     * kotlin.jvm.internal.h_2 (taking a Context), so the sandbox loads kotlin.* itself here.
     */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun createClassLoaderConfig(method: org.junit.runners.model.FrameworkMethod?) =
            org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .apply { packagesToNotAcquire.remove("kotlin.") }.build()
    }

    /**
     * Lets the main thread handle the server's answers until the condition holds or 30 s pass; whether it holds.
     * With clock the main looper's clock moves on too (clockStep ms each 50 ms), for the screens' delayed posts and scrolls.
     */
    fun waitFor(clock: Boolean = false, clockStep: Long = 50, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(clockStep)) else shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    /** As [waitFor], asserting that the condition holds, with what() as the failure's message. */
    fun waitFor(what: () -> String, condition: () -> Boolean) {
        val holds = waitFor(condition = condition)
        assertTrue(what(), holds)
    }

    /** view and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts of every TextView under view, shown or not. */
    fun allTexts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The texts of the shown TextViews under view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The shown texts in root's bounds (a pager's other pages and a list's rows scrolled off screen aside, whose visible
     * boxes Android leaves half-made) that a user cannot read: with no room, or on another text.
     */
    fun unreadable(root: View): List<String> {
        val texts = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { it as TextView }
            .filter { IntArray(2).also(it::getLocationInWindow).let { (x, y) -> x in 0 until root.width && y in 0 until root.height } }
            .filter { !scrolledOff(it) }
        val boxes = texts.map { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        return texts.filterIndexed { i, _ -> boxes[i].isEmpty || boxes.withIndex().any { (j, o) -> j != i && android.graphics.Rect.intersects(boxes[i], o) } }
            .map { it.text.toString() }
    }

    /** Whether view lies wholly outside a scrolling container above it (a row scrolled below a scroll view's foot). */
    private fun scrolledOff(view: View): Boolean {
        fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { (x, y) -> android.graphics.Rect(x, y, x + v.width, y + v.height) }
        return generateSequence(view.parent as? View) { it.parent as? View }
            .any { (it.canScrollVertically(1) || it.canScrollVertically(-1)) && !android.graphics.Rect.intersects(box(view), box(it)) }
    }

    /**
     * A finger's tap on view where it lies on screen, once scrolled to: down and up at its centre, sent to its window's
     * root, then the main thread handles it. Fails when the view is not shown, has no size or lies outside its window;
     * a view drawn over it takes the tap instead.
     */
    fun tap(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val root = view.rootView
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("$view at ($x, $y) is not on its ${root.width}x${root.height} window", view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    private fun postForm(server: ContentServer, path: String, form: String): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.responseCode
    }

    /** The fan's account (fan@example.com, secret123) registered through the stand-in SSO's own routes. */
    fun register(server: ContentServer) {
        assertEquals(200, postForm(server, "sso/verification", "identifier_type=email&identifier=fan@example.com"))
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        assertEquals(200, postForm(server, "sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code"))
    }

    /** The app's login screen given the fan's e-mail, once its password step shows; its LoginFragment2. */
    fun openLoginAtPasswordStep(): LoginFragment2 {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        waitFor({ "no password step" }) { page.binding.loginButton.visibility == View.VISIBLE }
        return page
    }

    /** The login screen opened at its register tab, as the login dialog's "register" opens it; its RegisterFragment. */
    fun openRegisterTab(app: Application): RegisterFragment {
        val intent = Intent(app, LoginActivity::class.java).putExtra("ARG_IS_OPEN_REGISTER", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { login.supportFragmentManager.fragments.any { it is RegisterFragment } }
        return login.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single()
    }

    /** A fan registered on the stand-in's SSO and signed in through the app's login screen. */
    fun signIn(server: ContentServer) {
        register(server)
        val page = openLoginAtPasswordStep()
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        waitFor({ server.requests().toString() }) { AuthSession.instance?.isLoggedIn() == true }
    }

    /** A copy of the stand-in server's data in a folder of its own, for a test to edit before the server reads it. */
    fun serverData(): File = java.nio.file.Files.createTempDirectory("server-data").toFile().also { ContentServer.defaultDataDir().copyRecursively(it) }

    /** The stand-in server started and both hosts pointed at it, for the tests that run the app's parts without its start. */
    fun serveHosts(context: Context): ContentServer {
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit()
            .putString(AppEnvironment.API_HOST_KEY, server.baseUrl()).putString(AppEnvironment.FEED_HOST_KEY, server.baseUrl()).commit()
        return server
    }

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
