/*
 * Starts the app against a freshly started ContentServer, asks MainActivity to open team "whu",
 * builds TeamActivity from the intent that produces, and checks the grid's rendered text. The grid
 * is forced through measure and layout on every check, because text can only be read from laid-out
 * rows. The server's request log confirms the players were fetched from it.
 */
package app.players

import app.start.TestStart.allTexts
import app.start.TestStart
import app.start.TestStart.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.players.TeamActivity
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

/** The team screen the app opens for a team shows that team's players from the server in its grid, under their positions' headers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class SquadTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down after the test.
     */
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theTeamScreenShowsTheServersPlayers() {
        TestStart.startApp(server.baseUrl())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Discards the first started intent, so the next one read is the team screen's.
        shadowOf(main).nextStartedActivity // the first run's onboarding
        main.openTeam("whu")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TeamActivity::class.java.name, intent.component?.className)

        val team = Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get()
        val grid = team.findViewById<RecyclerView>(R.id.recyclerview)
        fun shownInGrid(): String {
            // An exact 1080x4000 size gives the grid room to bind its rows; without a layout pass
            // it holds no children and no names could be found.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 4000)
            return allTexts(grid).joinToString(" ")
        }
        waitFor { shownInGrid().let { it.contains("Keeper") && it.contains("Striker") } }
        val shown = shownInGrid()

        assertTrue(server.requests().any { it.startsWith("GET /api/v2/player/whu") })
        assertTrue(shown, shown.contains("Keeper") && shown.contains("Striker") && shown.contains("Forwards"))
    }
}
