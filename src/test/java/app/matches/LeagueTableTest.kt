/*
 * Runs the league-table path from end to end: a ContentServer serves the default data directory,
 * the app is started against its base URL, and MainActivity is asked to handle a section item for
 * "tc-pl". The activity that this launches is built from the captured intent and laid out at a
 * fixed size until the club's row appears. It is then checked for a single pager page, a standings
 * request to the server, and the row's text. The server is stopped in a finally block so a failed
 * assertion does not leave it running.
 */
package app.matches

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart
import app.time.DateFormatter
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.live_scores.MatchesActivity
import de.galvovio.west_ham_united.ui.fixtures.FixturesListActivity
import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import de.galvovio.west_ham_united.ui.lineup.LineupListActivity
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity
import adapter.ListItem
import androidx.viewpager2.widget.ViewPager2
import de.galvovio.west_ham_united.ui.leagueTable.league_carousel.LeagueCarouselActivity
import com.google.android.material.tabs.TabLayout
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import events.MatchEvent
import org.greenrobot.eventbus.EventBus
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
import java.io.File
import java.nio.file.Files

import app.start.TestStart.waitFor
import app.matches.MatchScreens.texts
import app.matches.MatchScreens.shown
import app.matches.MatchScreens.tap
import app.matches.MatchScreens.tabs
import app.matches.MatchScreens.clubData

/** The league tables: opened as the app opens it, showing the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class LeagueTableTest {
    @Test
    fun theLeagueTableLinkShowsTheTournamentsTableWithTheClubsRow() {
        // The app is started only after the server is up, so that the requests checked below reach
        // this server.
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Clearing the queue means nextStartedActivity returns the intent fired by
            // onItemClick, not one that MainActivity may have started during setup.
            shadowOf(main).clearNextStartedActivities()
            main.onItemClick(ListItem.SectionWrapper("tc-pl", null))
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LeagueCarouselActivity::class.java.name, intent.component?.className)

            // Building the carousel from the captured intent carries over whatever extras
            // onItemClick put into it.
            val tables = Robolectric.buildActivity(LeagueCarouselActivity::class.java, intent).setup().get()
            val pager = tables.findViewById<ViewPager2>(R.id.view_pager)
            val root = tables.window.decorView
            // Each poll measures and lays out the decor view at exactly 1080 by 4000, so the pager
            // has a size to lay its pages out in; waitFor repeats this until the club's row text
            // appears.
            waitFor { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 4000); "2  Sample  2  3" in texts(pager) }
            // Exactly one adapter item means a single table page for this section.
            assertEquals(1, pager.adapter?.itemCount)
            // The request path must contain the calendar id passed to SectionWrapper, which ties
            // the page to that request.
            assertTrue(server.requests().any { it.contains("opta/standings/tc-pl") })
            // rank, the club's short name, played and points of league.json's row
            assertTrue("shown: ${texts(pager)}", "2  Sample  2  3" in texts(pager))
        } finally {
            // The finally block releases the server even when an assertion or waitFor fails.
            server.stop()
        }
    }
}
