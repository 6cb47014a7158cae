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
import app.feed5.FixturesItem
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

/** Issue 9: the match screens, opened as the app opens them, showing the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class MatchScreensTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    @Test
    fun liveScoresShowTodaysMatchesByCompetitionAndReloadOnAMatchEvent() {
        // the server's data (read at its first request) with two matches moved to the app's today, the second in a cup
        val data = Files.createTempDirectory("match-data").toFile()
        ContentServer.defaultDataDir().copyRecursively(data)
        val server = ContentServer(data, 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val matches = JsonParser.parseString(File(data, "matches.json").readText()).asJsonArray
            val today = DateFormatter.now().toLocalDate().toString()
            matches[0].asJsonObject["matchInfo"].asJsonObject.addProperty("date", today + "Z")
            matches[1].asJsonObject["matchInfo"].asJsonObject.apply {
                addProperty("date", today + "Z")
                add("competition", JsonParser.parseString("""{"id": "cup", "name": "Club Cup", "externalId": "cup"}"""))
                add("tournamentCalendar", JsonParser.parseString("""{"id": "tc-cup", "name": "2024/2025", "externalId": "tc-cup"}"""))
            }
            File(data, "matches.json").writeText(matches.toString())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(main).clearNextStartedActivities()
            main.onMatchSelected()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(MatchesActivity::class.java.name, intent.component?.className)

            val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
            assertEquals(14, activity.pagerAdapter.count)
            val page = { activity.supportFragmentManager.fragments.filterIsInstance<MatchesListFragment>().firstOrNull { it.dateRange.contains(today) } }
            waitFor { (page()?.adapter?.itemCount ?: 0) >= 4 }
            val fragment = page()!!
            assertTrue(server.requests().any { it.contains("content/matches/") && it.contains(today) })
            // a section per competition, each followed by its match
            val rows = shown(fragment.recyclerView)
            assertTrue("shown: $rows", rows.containsAll(listOf("Premier League", "Sample Club", "Riverside Town", "Club Cup", "Harbour Athletic")))
            assertTrue("shown: $rows", rows.indexOf("Premier League") < rows.indexOf("Riverside Town") && rows.indexOf("Riverside Town") < rows.indexOf("Club Cup") && rows.indexOf("Club Cup") < rows.indexOf("Harbour Athletic"))

            // the poller's MatchEvent loads the day again
            fragment.adapter.items.clear()
            fragment.adapter.notifyDataSetChanged()
            EventBus.getDefault().post(MatchEvent())
            waitFor { fragment.adapter.itemCount >= 4 }
            assertTrue("shown: ${shown(fragment.recyclerView)}", shown(fragment.recyclerView).containsAll(listOf("Riverside Town", "Harbour Athletic")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theMatchCentreShowsTheTappedFixturesScoreAndTheTabsItsCoverageLists() {
        val data = Files.createTempDirectory("match-data").toFile()
        ContentServer.defaultDataDir().copyRecursively(data)
        // the club under the app's own contestant id (FensatroIdLists), two matches with a coverage each
        val matches = JsonParser.parseString(File(data, "matches.json").readText().replace("\"whu\"", "\"713\"")).asJsonArray
        matches[0].asJsonObject["matchInfo"].asJsonObject.add("coverage", JsonParser.parseString("""["widget_match_stats"]"""))
        matches[2].asJsonObject["matchInfo"].asJsonObject.add("coverage", JsonParser.parseString("""["commentary"]"""))
        File(data, "matches.json").writeText(matches.toString())
        val server = ContentServer(data, 0).start()
        try {
            val app = TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.onItemClick(FixturesItem("713"))
            val fixtures = Robolectric.buildActivity(FixturesListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val list = fixtures.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            shown(list)

            // a tap on a fixture opens its match centre: the score and the tabs of the match's coverage
            fun open(opponent: String): GarremexActivity {
                tap(list, opponent)
                val intent = shadowOf(fixtures).nextStartedActivity
                assertEquals(GarremexActivity::class.java.name, intent.component?.className)
                val centre = Robolectric.buildActivity(GarremexActivity::class.java, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                return centre
            }
            val first = open("Riverside")
            val score = first.findViewById<View>(R.id.container_score)
            assertEquals("1", score.findViewById<TextView>(R.id.lv_home_score).text.toString())
            assertEquals("2", score.findViewById<TextView>(R.id.lv_away_score).text.toString())
            assertEquals(listOf("Overview", "Stats"), tabs(first))
            assertEquals(listOf("Overview", "Commentary"), tabs(open("Northgate")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theLeagueTableLinkShowsTheTournamentsTableWithTheClubsRow() {
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(main).clearNextStartedActivities()
            main.onItemClick(ListItem.SectionWrapper("tc-pl", null))
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LeagueCarouselActivity::class.java.name, intent.component?.className)

            val tables = Robolectric.buildActivity(LeagueCarouselActivity::class.java, intent).setup().get()
            val pager = tables.findViewById<ViewPager2>(R.id.view_pager)
            val root = tables.window.decorView
            waitFor { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 4000); "2  Sample  2  3" in texts(pager) }
            assertEquals(1, pager.adapter?.itemCount)
            assertTrue(server.requests().any { it.contains("opta/standings/tc-pl") })
            // rank, the club's short name, played and points of league.json's row
            assertTrue("shown: ${texts(pager)}", "2  Sample  2  3" in texts(pager))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLineupLinkShowsTheMatchsPlayersAndATapOpensTheProfile() {
        val server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(main).clearNextStartedActivities()
            main.onItemClick(ListItem.LineupItem("m1"))
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(LineupListActivity::class.java.name, intent.component?.className)

            val lineup = Robolectric.buildActivity(LineupListActivity::class.java, intent).setup().get()
            val list = lineup.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertTrue(server.requests().any { it.contains("opta/matchstats/m1") })
            // the players of the match's line-ups in matches.json
            val rows = shown(list)
            assertTrue("shown: $rows", rows.any { it.contains("A. Keeper") } && rows.any { it.contains("S. Striker") })

            assertTrue(tap(list, "S. Striker"))
            val profile = shadowOf(lineup).nextStartedActivity
            assertEquals(ProfileActivity::class.java.name, profile.component?.className)
            assertEquals("op9", profile.getStringExtra("person_id"))
        } finally {
            server.stop()
        }
    }

    private fun tabs(centre: GarremexActivity): List<String> {
        val tabs = centre.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Clicks the outermost clickable view of the list that shows the text. */
    private fun tap(view: View, text: String): Boolean {
        if (view.hasOnClickListeners() && texts(view).any { it.contains(text) }) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
