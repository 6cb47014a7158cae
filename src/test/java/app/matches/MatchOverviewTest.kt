package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.matches.MatchScreens.clubData
import app.matches.MatchScreens.shown
import app.matches.MatchScreens.tap
import app.obtara.ObtaRaFragment
import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.fixtures.FixturesListActivity
import de.galvovio.west_ham_united.ui.lineup.LineupListActivity
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity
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

/** Issue 27: the match centre's overview tab of a played and of a coming match, as the fixtures list opens them on a phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class MatchOverviewTest {
    @Test
    fun theOverviewShowsAPlayedMatchsSummaryAndLineupsAndAComingMatchsPredictors() {
        val server = ContentServer(clubData { matches ->
            matches[0].asJsonObject["liveData"].asJsonObject.add("matchDetailsExtra", JsonParser.parseString(
                """{"attendance": "62500", "matchOfficial": [{"type": "Main", "firstName": "Sam", "lastName": "Whistle"}]}"""))
        }, 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val fixtures = MatchScreens.openFixtures(main)
            val list = fixtures.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            shown(list)
            fun overview(match: String): Pair<GarremexActivity, RecyclerView> {
                tap(list, match)
                val centre = Robolectric.buildActivity(GarremexActivity::class.java, shadowOf(fixtures).nextStartedActivity).setup().get()
                val overview = centre.supportFragmentManager.fragments.filterIsInstance<ObtaRaFragment>().single().recyclerView!!
                waitFor { (overview.adapter?.itemCount ?: 0) > 2 }
                // the header leaves the tabs and the page on the screen
                val tabs = IntArray(2).also { centre.findViewById<View>(R.id.tabs).getLocationInWindow(it) }[1]
                assertTrue("tabs at $tabs", tabs in 1..600)
                return centre to overview
            }

            // the played match: its half-time score, attendance, referee and line-ups, which open the line-up screen
            val (played, summary) = overview("Riverside")
            val rows = shown(summary)
            assertTrue("shown: $rows", listOf("Half Time Score", "62,500", "Sam Whistle", "A. Keeper", "S. Striker").all { it in rows })
            TestStart.views(summary).first { it.id == R.id.container_header && it.hasOnClickListeners() }.performClick()
            val lineups = shadowOf(played).nextStartedActivity
            assertEquals(LineupListActivity::class.java.name, lineups.component?.className)
            assertEquals("m1", lineups.getStringExtra("match_id"))

            // the coming match: the score and line-up predictor cards, the line-up one opening its predictor
            val (coming, cards) = overview("14 August 2027")
            waitFor({ "shown: ${shown(cards)}" }) { shown(cards).containsAll(listOf("Predict Score", "Predict Line up")) }
            assertTrue(tap(cards, "Predict Line up"))
            val predictor = shadowOf(coming).nextStartedActivity
            assertEquals(LineupPredictionActivity::class.java.name, predictor.component?.className)
            assertEquals("3001", predictor.getStringExtra("legacy_id"))
            val screen = Robolectric.buildActivity(LineupPredictionActivity::class.java, predictor).setup().get()
            assertTrue(screen.findViewById<View>(R.id.view_pager).height > 400)
        } finally {
            server.stop()
        }
    }
}
