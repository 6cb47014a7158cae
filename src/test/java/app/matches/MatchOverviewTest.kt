package app.matches

import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** The match centre's overview tab of a played and of a coming match, as the fixtures list opens them on a phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class MatchOverviewTest {
    @Test
    fun theOverviewShowsAPlayedMatchsSummaryAndLineupsAndAComingMatchsPredictors() {
        val server = ContentServer(clubData { matches ->
            matches[0].asJsonObject["matchInfo"].asJsonObject.add("coverage", JsonParser.parseString("""["widget_match_stats"]"""))
            matches[0].asJsonObject["liveData"].asJsonObject.add("matchDetailsExtra", JsonParser.parseString(
                """{"attendance": "62500", "matchOfficial": [{"type": "Main", "firstName": "Sam", "lastName": "Whistle"}]}"""))
            // corners taken, 6 and 3, for the stats card
            matches[0].asJsonObject["liveData"].asJsonObject["lineUp"].asJsonArray.forEachIndexed { i, team ->
                team.asJsonObject["stat"].asJsonArray.add(JsonParser.parseString("""{"type": "cornerTaken", "value": "${6 - 3 * i}"}""")) }
            // a goal each, told apart by the contestants' external ids
            matches[0].asJsonObject["matchInfo"].asJsonObject["contestant"].asJsonArray.forEach { it.asJsonObject.addProperty("externalId", it.asJsonObject["id"].asString) }
            matches[0].asJsonObject["liveData"].asJsonObject.add("goal", JsonParser.parseString(
                """[{"contestantId": "713", "scorerName": "T. Ambrose", "timeMin": 12}, {"contestantId": "riv", "scorerName": "L. Okafor", "timeMin": 40}]"""))
        }, 0).start()
        try {
            val app = TestStart.startApp(server.baseUrl())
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

            // the played match: its half-time score, attendance, referee and line-up pitch, readable, and the line-ups open the line-up screen
            val (played, summary) = overview("Riverside")
            val window = played.window.decorView
            val summaryRows = listOf("Half Time Score", "62,500", "Sam Whistle", "A. Keeper", "S. Striker")
            waitFor(clock = true) { TestStart.texts(window).containsAll(summaryRows) && TestStart.unreadable(window).isEmpty() }
            assertTrue("shown: ${TestStart.texts(window)}", TestStart.texts(window).containsAll(summaryRows))
            assertEquals(listOf<String>(), TestStart.unreadable(window))
            // the half-time score reads "0 - 1" on the line of its name; each stat of the stats card is one row, home value, name, away value
            val halfTime = TestStart.views(summary).first { it is TextView && it.text == "Half Time Score" }.parent as View
            assertEquals(listOf("Half Time Score", "0", "-", "1"), TestStart.texts(halfTime))
            assertTrue(MatchScreens.oneLine(*TestStart.views(halfTime).filter { it is TextView }.toTypedArray()))
            val stats = TestStart.views(summary).filter { it.id == R.id.lv_first_value }.map { it.parent as ViewGroup }
            assertEquals(listOf(listOf("54.1%", "45.9%"), listOf("51%", "1st Half", "49%"), listOf("57%", "2nd Half", "43%"), listOf("6", "Corner Taken", "3")), stats.map(TestStart::texts))
            stats.forEach { assertTrue("${TestStart.texts(it)}", MatchScreens.oneLine(*(0 until it.childCount).map(it::getChildAt).toTypedArray())) }
            // a goal's scorer and minute on one line, the home goal at the row's start and the away goal at its end
            val goals = listOf("T. Ambrose", "L. Okafor").map { name -> TestStart.views(summary).first { it is TextView && it.text == name }.parent as ViewGroup }
            assertEquals(listOf(listOf("T. Ambrose", "12'"), listOf("40'", "L. Okafor")), goals.map(TestStart::texts))
            goals.forEach { assertTrue(MatchScreens.oneLine(it.getChildAt(0), it.getChildAt(1))) }
            assertTrue(goals[0].getChildAt(0).left < goals[1].getChildAt(0).left)
            // scrolled to the line-up card: the players' numbers and names on the pitch
            val lineupCard = TestStart.views(summary).first { it.id == R.id.container_header && it.hasOnClickListeners() }
            summary.scrollBy(0, (lineupCard.parent as View).top)
            val onScreen = { TestStart.views(window).filter { it is TextView && it.getGlobalVisibleRect(Rect()) }.map { (it as TextView).text.toString() } }
            waitFor(clock = true) { onScreen().containsAll(listOf("1", "A. Keeper")) && TestStart.unreadable(window).isEmpty() }
            assertTrue("on screen: ${onScreen()}", onScreen().containsAll(listOf("1", "A. Keeper")))
            assertEquals(listOf<String>(), TestStart.unreadable(window))
            lineupCard.performClick()
            val lineups = shadowOf(played).nextStartedActivity
            assertEquals(LineupListActivity::class.java.name, lineups.component?.className)
            assertEquals("m1", lineups.getStringExtra("match_id"))

            // without a connection the line-up screen and the match opened again read the stats feed the app stored; once the
            // overview has loaded again (without the live stream's row, which needs the connection) its summary stays whole
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
            connectivity.setActiveNetworkInfo(null)
            val lineupList = Robolectric.buildActivity(LineupListActivity::class.java, lineups).setup().get().findViewById<RecyclerView>(R.id.recyclerview)
            waitFor { (lineupList.adapter?.itemCount ?: 0) > 0 }
            val (playedAgain, reopened) = overview("Riverside")
            waitFor({ "shown: ${shown(reopened)}" }) { "Listen Live" !in shown(reopened) }
            val again = shown(reopened)
            assertTrue("shown: $again", summaryRows.all { it in again })
            assertEquals(listOf("Overview", "Stats"), MatchScreens.tabs(playedAgain))
            connectivity.setActiveNetworkInfo(network)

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
