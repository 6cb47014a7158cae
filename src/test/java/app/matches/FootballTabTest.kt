package app.matches

import app.garbefen.GarbeFenFragment
import app.matches.MatchScreens.clubData
import app.matches.MatchScreens.shown
import app.start.TestStart
import app.start.TestStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** The football tab: the club's matches and its league table snapshot from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class FootballTabTest {
    @Test
    fun theFootballTabShowsTheClubsMatchesAndItsLeagueTableRow() {
        // matches.json under the club's id
        val server = ContentServer(clubData { }, 0).start()
        try {
            TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_football
            val list = { main.supportFragmentManager.fragments.filterIsInstance<GarbeFenFragment>().firstOrNull()?.binding?.recyclerView }
            waitFor({ "shown: ${list()?.let { shown(it) }}" }) { list()?.let { "2  Sample  2  3" in shown(it) } == true }

            assertTrue(server.requests().any { it.contains("api/v2/fixture/713") })
            assertTrue(server.requests().any { it.contains("opta/standings/tc-pl") })
            val rows = shown(list()!!)
            // the match being played, the last result (1-2, full time), the next match, the later fixtures, then the club's table row
            val order = listOf("Saturday 24 August 2024", "FT", "Saturday 17 August 2024", "Saturday 31 August 2024", "Sunday 25 May 2025", "Saturday 14 August 2027", "2  Sample  2  3")
            assertEquals("shown: $rows", order, rows.filter { it in order })
            assertEquals("shown: $rows", listOf("1", "-", "2"), rows.subList(rows.indexOf("FT") - 3, rows.indexOf("FT")))
            // the table card: the club 2nd with the leader above it and the 3rd below it
            val club = rows.indexOf("2  Sample  2  3")
            assertEquals("shown: $rows", listOf("1  Riverside  2  6", "2  Sample  2  3", "3  Harbour  2  1"), rows.subList(club - 1, club + 2))
            // the today's match card: the played match's row reads "1 - 2", the card's texts readable once laid out on the window again
            assertEquals("shown: $rows", listOf("Sat 17 Aug", "1", "-", "2"), rows.subList(rows.indexOf("Sat 17 Aug"), rows.indexOf("Sat 17 Aug") + 4))
            list()!!.requestLayout()
            val card = { list()!!.let { l -> (0 until l.childCount).map(l::getChildAt).first { "Sat 17 Aug" in TestStart.texts(it) } } }
            waitFor(clock = true) { list()!!.width < 1080 && TestStart.unreadable(card()).isEmpty() }
            assertEquals(listOf<String>(), TestStart.unreadable(card()))
        } finally {
            server.stop()
        }
    }
}
