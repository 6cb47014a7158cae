package app.matches

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import android.widget.TextView
import app.garbefen.GarbeFenFragment
import de.galvovio.west_ham_united.ui.leagueTable.league_carousel.LeagueCarouselActivity
import org.robolectric.Shadows.shadowOf
import app.matches.MatchScreens.clubData
import app.matches.MatchScreens.shown
import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import java.io.File

/** The football tab's table row, and the league table it opens, follow the metaconfiguration's club (here "SAM", last of four), which arrives after the club's settings are made. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class FootballTableRowTest {
    @Test
    fun theTableRowFollowsTheMetaconfigurationsClub() {
        // no match being played: the club's next match has not kicked off yet
        val data = clubData { matches -> matches.remove(1) }
        File(data, "metaconfiguration.json").writeText(File(data, "metaconfiguration.json").readText().replace("\"WHU\"", "\"SAM\""))
        val league = JsonParser.parseString(File(data, "league.json").readText())
        val ranking = league.asJsonArray[0].asJsonObject["stage"].asJsonArray[0].asJsonObject["division"].asJsonArray[0].asJsonObject["ranking"].asJsonArray
        val club = ranking.remove(1).asJsonObject.apply { addProperty("contestantCode", "SAM"); addProperty("rank", 4) }
        ranking.add(JsonParser.parseString("""{"rank": 3, "contestantId": "ngc", "contestantCode": "NGC", "contestantShortName": "Northgate", "matchesPlayed": 2, "points": 1}"""))
        ranking.add(club)
        File(data, "league.json").writeText(league.toString())
        val server = ContentServer(data, 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_football
            val list = { main.supportFragmentManager.fragments.filterIsInstance<GarbeFenFragment>().firstOrNull()?.binding?.recyclerView }
            waitFor({ "shown: ${list()?.let { shown(it) }}" }) { list()?.let { "4  Sample  2  3" in shown(it) } == true }
            // the next match on the today's match card and the next-match card, then each later fixture once
            val rows = shown(list()!!)
            val days = listOf("Saturday 31 August 2024", "Sunday 25 May 2025", "Saturday 14 August 2027")
            assertEquals("shown: $rows", listOf(days[0]) + days, rows.filter { it in days })

            // the table card's title opens the league table: the club's part of its table, then with "all tables" every row
            val title = TestStart.views(list()!!).first { it.id == R.id.container_title && "League table" in TestStart.texts(it) }
            assertTrue(title.height > 0 && title.hasOnClickListeners())
            assertTrue(TestStart.views(list()!!).first { it is TextView && it.text == "4  Sample  2  3" }.width > 0)
            title.performClick()
            val tables = Robolectric.buildActivity(LeagueCarouselActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val pager = tables.findViewById<View>(R.id.view_pager)
            // the table below the toolbar and the "all tables" button with its word, readable
            val laidOut = waitFor(clock = true) { "4  Sample  2  3" in TestStart.texts(pager) }
            assertTrue("shown: ${TestStart.texts(pager)}", laidOut)
            assertEquals(listOf<String>(), TestStart.unreadable(tables.window.decorView))
            val allTables = tables.findViewById<View>(R.id.container_bt)
            assertEquals(listOf("All tables"), TestStart.texts(allTables))
            // readable at the half opacity it has until tapped: large text, at least 3:1 on white
            val label = tables.findViewById<TextView>(R.id.lv_bt_text).currentTextColor
            val drawn = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(label, (Color.alpha(label) * allTables.alpha).toInt()), Color.WHITE)
            assertTrue("drawn ${Integer.toHexString(drawn)}", ColorUtils.calculateContrast(drawn, Color.WHITE) >= 3.0)
            allTables.performClick()
            waitFor({ "shown: ${shown(pager)}" }) { shown(pager).containsAll(listOf("1  Riverside  2  6", "4  Sample  2  3")) }
        } finally {
            server.stop()
        }
    }
}
