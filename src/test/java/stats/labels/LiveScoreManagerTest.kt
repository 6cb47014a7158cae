package stats.labels

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.feed3.FixtureWatcher
import app.feeds.FixtureRepository
import app.start.TestStart.waitFor
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import events.MatchEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.time.Duration

/**
 * The live-score poller as the app runs it: WauApplication makes LiveScoreManager at its
 * start, where it reads the club's ("713") current match from the fixture feed once, and the first
 * started activity starts its countdown (WauLifecycleCallbacks.onStarted). It posts a MatchEvent every
 * 25 s while the match is played, 45 s before a kick-off today, 120 s after a match today and 180 s
 * otherwise, as after a failed fixture feed. Each state is a first start against the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScoreManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
    private val polls = mutableListOf<Long>()

    @Subscribe
    fun onPoll(event: MatchEvent) {
        polls += SystemClock.elapsedRealtime()
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
    }

    /** A first start of the manager (no stored feed) with the club's matches in this state today: it polls every [interval] ms. */
    private fun assertPolls(status: String, interval: Long) {
        val today = org.threeten.bp.LocalDate.now().toString()
        for (match in server.data("matches").asJsonArray) {
            val liveData = match.asJsonObject.getAsJsonObject("liveData")
            liveData.addProperty("matchStatus", status)
            liveData.getAsJsonObject("matchDetails").addProperty("matchStatus", status)
            match.asJsonObject.getAsJsonObject("matchInfo").addProperty("date", today + "Z")
        }
        LiveScoreManager.`$instance`?.countDownTimer?.cancel()
        LiveScoreManager.`$instance` = null
        FixtureWatcher.instance = null
        FixtureRepository.instance = null
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
        context.deleteDatabase("wau-db")

        val manager = LiveScoreManager.getInstance(context)
        manager.updater.update()
        val started = manager.countDownTimer
        waitFor { manager.countDownTimer !== started && manager.delay == interval }
        val from = SystemClock.elapsedRealtime()
        polls.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * interval))
        assertEquals(status, listOf(from + interval, from + 2 * interval), polls)
    }

    @Test
    fun thePollIntervalFollowsTheCurrentMatchsStateAndAFailedFeed() {
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString("ApiHost", server.baseUrl()).commit()
        EventBus.getDefault().register(this)
        assertPolls("Playing", 25_000L)
        assertPolls("Fixture", 45_000L)
        assertPolls("Played", 120_000L)
        server.failWith(500)
        assertPolls("Playing", 180_000L)
    }
}
