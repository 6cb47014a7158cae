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

import app.start.TestStart.waitFor
import app.matches.MatchScreens.texts
import app.matches.MatchScreens.shown
import app.matches.MatchScreens.tap
import app.matches.MatchScreens.tabs
import app.matches.MatchScreens.clubData

/** The live scores: opened as the app opens it, showing the stand-in server's data; rows and an empty day readable. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class LiveScoresTest {
    @Test
    fun liveScoresShowTodaysMatchesByCompetitionAndReloadOnAMatchEvent() {
        // the server's data (read at its first request) with three matches moved to the app's today, the second in a cup
        // whose calendar has no id
        val data = TestStart.serverData()
        val server = ContentServer(data, 0).start()
        try {
            val matches = JsonParser.parseString(File(data, "matches.json").readText()).asJsonArray
            val today = java.time.LocalDate.now().toString() // the day DateFormatter.now() gives, before the app sets up its time zones
            matches.forEach { it.asJsonObject["matchInfo"].asJsonObject.addProperty("date", today + "Z") }
            matches[1].asJsonObject["matchInfo"].asJsonObject.apply {
                add("competition", JsonParser.parseString("""{"id": "cup", "name": "Club Cup", "externalId": "cup"}"""))
                add("tournamentCalendar", JsonParser.parseString("""{"name": "2024/2025", "externalId": "tc-cup"}"""))
            }
            File(data, "matches.json").writeText(matches.toString())
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(main).clearNextStartedActivities()
            main.onMatchSelected()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(MatchesActivity::class.java.name, intent.component?.className)

            val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
            assertEquals(14, activity.pagerAdapter.count)
            assertTrue(activity.findViewById<View>(R.id.viewpager).height > 400)
            val page = { activity.supportFragmentManager.fragments.filterIsInstance<MatchesListFragment>().firstOrNull { it.dateRange.contains(today) } }
            // as the app's live-score poller does, a MatchEvent every few seconds: the day's list subject is handed
            // back after its sources have started, so a fast answer can come before the page subscribes
            var nextPoll = System.currentTimeMillis() + 5000
            waitFor {
                if (System.currentTimeMillis() > nextPoll) { EventBus.getDefault().post(MatchEvent()); nextPoll += 5000 }
                (page()?.adapter?.itemCount ?: 0) >= 4
            }
            val fragment = page()!!
            assertTrue(server.requests().any { it.contains("content/matches/") && it.contains(today) })
            // a section per competition, each followed by its matches
            val rows = shown(fragment.recyclerView)
            assertTrue("shown: $rows", rows.containsAll(listOf("Premier League", "Sample Club", "Riverside Town", "Club Cup", "Harbour Athletic")))
            assertEquals("shown: $rows", listOf("Premier League", "Club Cup"), rows.filter { it == "Premier League" || it == "Club Cup" })
            assertTrue("shown: $rows", rows.indexOf("Premier League") < rows.indexOf("Riverside Town") && rows.indexOf("Riverside Town") < rows.indexOf("Club Cup") && rows.indexOf("Club Cup") < rows.indexOf("Harbour Athletic"))

            // a row reads as each team's name beside its score, home above away; the screen readable
            fragment.recyclerView.requestLayout() // laid out on the screen again (shown lays it out wider)
            shadowOf(Looper.getMainLooper()).idle()
            val row = (0 until fragment.recyclerView.childCount).map { fragment.recyclerView.getChildAt(it) }.first { it.findViewById<TextView?>(R.id.lv_home_name)?.text == "Sample Club" }
            fun middle(id: Int) = row.findViewById<View>(id).let { IntArray(2).also(it::getLocationInWindow)[1] + it.height / 2 }
            assertEquals(listOf("1", "2"), listOf(R.id.lv_home_score, R.id.lv_away_score).map { row.findViewById<TextView>(it).text.toString() })
            assertEquals(middle(R.id.lv_home_name), middle(R.id.lv_home_score))
            assertEquals(middle(R.id.lv_away_name), middle(R.id.lv_away_score))
            assertTrue(middle(R.id.lv_home_name) < middle(R.id.lv_away_name))
            assertEquals(listOf<String>(), TestStart.unreadable(activity.window.decorView))
            // the next day has no matches: its page says so
            val tomorrow = activity.supportFragmentManager.fragments.filterIsInstance<MatchesListFragment>().first { it.dateRange.contains(java.time.LocalDate.now().plusDays(1).toString()) }
            assertTrue("shown: ${TestStart.texts(tomorrow.requireView())}", waitFor(clock = true, clockStep = 500) { "No matches on this day" in TestStart.texts(tomorrow.requireView()) })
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
}
