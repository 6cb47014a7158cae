package app.more

import app.start.TestStart.waitFor
import android.content.Context
import android.content.Intent
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.bubbles.BubblesActivity
import com.google.gson.JsonParser
import org.junit.After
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
 * The goal bubble: while the club's current match is played, the app's live-score polls
 * reload its stats, and ScoreTracker opens the bubbles screen when the club's score goes up.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class GoalBubbleTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
    private val started = mutableListOf<Intent>()

    @After
    fun stop() = server.stop()

    @Test
    fun aGoalOfTheClubInItsLiveMatchOpensTheBubbles() {
        // the club's ("713") current match is played, 0-0, the club at home (the stored stats keep the live data's own scores)
        val match = server.data("matches").asJsonArray.first { it.asJsonObject["id"].asString == "m713" }.asJsonObject
        val liveData = match.getAsJsonObject("liveData")
        liveData.addProperty("matchStatus", "Playing")
        liveData.addProperty("homeScore", 0)
        liveData.addProperty("awayScore", 0)
        liveData.getAsJsonObject("matchDetails").apply {
            addProperty("matchStatus", "Playing")
            add("scores", JsonParser.parseString("""{"total": {"home": 0, "away": 0}}"""))
        }
        val app = TestStart.startApp(server.baseUrl())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val prefs = app.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
        assertTrue(server.requests().toString(), waitFor(clock = true, clockStep = 500) { prefs.getInt("bubble_score", -1) == 0 })

        // the club scores (the looper's clock runs 10 times faster while waiting: the 25 s polls come every 2.5 s)
        liveData.addProperty("homeScore", 1)
        liveData.getAsJsonObject("matchDetails").getAsJsonObject("scores").getAsJsonObject("total").addProperty("home", 1)
        val bubbles = waitFor(clock = true, clockStep = 500) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == BubblesActivity::class.java.name }
        }
        assertTrue(server.requests().filter { it.contains("matchstats") }.toString() + started, bubbles)
    }
}
