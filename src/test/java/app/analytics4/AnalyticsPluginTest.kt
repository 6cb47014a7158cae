/*
 * Checks the analytics ping path, the session plugins' on/off state, and pause reporting under
 * Robolectric. Each test gets a fresh ContentServer from startServer that stopServer stops, so
 * URLs are built from server.port(). A ping built on AnalyticsPlugin's host is offered to
 * SessionPlugin and then AnalyticsPlugin, and only a plugin whose shouldProcess accepts it runs
 * onRequest. The server's kept JSON is then read back to check the body.
 */
package app.analytics4

import ads.adapter.PlayerAdapter
import android.content.Context
import app.request.Request
import infinity.SessionPlugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.analytics.PlayerAnalytics
import server.ContentServer

/**
 * The video analytics requests: AnalyticsPlugin puts the view code, session ids and account on a
 * "/ping" at the analytics host, the infinity SessionPlugin records the activity, and the ping sent
 * is kept by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, read back through port().
        server = ContentServer(ContentServer.defaultDataDir(), 0).start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pingCarriesViewCodeAndSessionAndIsKept() {
        val config = PlayerAnalytics(PlayerAnalytics.Settings("https://127.0.0.1:${server.port()}/analytics", false, "club"))
        val plugin = AnalyticsPlugin(config)
        // The configured https host is expected back as http, same port and path.
        assertEquals("http://127.0.0.1:${server.port()}/analytics", plugin.request.host)
        plugin.sessionIds.sessionId = "s1"
        plugin.sessionIds.pingTime = 5
        // With sessionId "s1", the code asserted below is "s1_".
        plugin.generateCode(true)
        val session = SessionPlugin(context)
        val ping = Request(plugin.request.host, "/ping")

        for (p in listOf(session, plugin)) if (p.shouldProcess(ping)) p.onRequest(ping)
        assertEquals(200, ping.send())

        // single() fails unless exactly one request was kept under "analytics".
        val kept = server.kept("analytics").single().asJsonObject
        assertEquals("ping", kept["service"].asString)
        val body = kept["body"].asJsonObject
        assertEquals("s1_", body["code"].asString)
        assertEquals("s1", body["sessionRoot"].asString)
        assertEquals("s1", body["sessionParent"].asString)
        assertEquals(5, body["pingTime"].asInt)
        assertEquals("club", body["accountCode"].asString)
        assertTrue(session.store.prefs.contains("last_active_id"))
    }

    @Test
    fun sessionStartTurnsTheSessionPluginOffAndFilterSkipsErrorsUntilInit() {
        val session = SessionPlugin(context)
        assertTrue(session.shouldProcess(Request("h", "/ping")))
        // After the start path, the plugin also refuses the ping it accepted before, so the state
        // stays in the instance.
        assertFalse(session.shouldProcess(Request("h", "/infinity/session/start")))
        assertFalse(session.shouldProcess(Request("h", "/ping")))

        val filter = SessionStartFilter()
        // Before a start, /error is refused and /ping accepted; after /start, /ping is refused
        // too.
        assertFalse(filter.shouldProcess(Request("h", "/error")))
        assertTrue(filter.shouldProcess(Request("h", "/ping")))
        assertFalse(filter.shouldProcess(Request("h", "/start")))
        assertFalse(filter.shouldProcess(Request("h", "/ping")))
    }

    @Test
    fun aPauseIsReportedAsPauseAndItsEndAsResume() {
        val heard = mutableListOf<String>()
        val adapter = PlayerAdapter<Any>(null)
        // The proxy records the name of each Listener method the adapter calls.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerAdapter.Listener::class.java)) { _, method, _ ->
            heard.add(method.name)
            null
        }
        adapter.listeners.add(listener as PlayerAdapter.Listener)
        adapter.startAds()
        adapter.startPlayback()
        // Clearing drops the calls from starting ads and playback, so only the pause pair is
        // compared.
        heard.clear()
        adapter.startPause()
        adapter.endPause()
        assertEquals(listOf("onPause", "onResume"), heard)
    }
}
