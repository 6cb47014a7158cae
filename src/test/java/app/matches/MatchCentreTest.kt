package app.matches

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import app.commentary.CommentaryListFragment
import app.garbefen.MatchCenterAdapter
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

/** The match centre: opened as the app opens it, showing the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class MatchCentreTest {
    @Test
    fun theMatchCentreShowsTheTappedFixturesScoreAndTheTabsItsCoverageLists() {
        // two matches with a coverage each
        val server = ContentServer(clubData { matches ->
            matches[0].asJsonObject["matchInfo"].asJsonObject.add("coverage", JsonParser.parseString("""["widget_match_stats"]"""))
            matches[2].asJsonObject["matchInfo"].asJsonObject.add("coverage", JsonParser.parseString("""["commentary"]"""))
        }, 0).start()
        try {
            val app = TestStart.startApp(server.baseUrl())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val fixtures = MatchScreens.openFixtures(main)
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
            assertEquals(listOf("1", "-", "2"), TestStart.texts(score))
            // home crest, score and away crest one row in the middle of the window, the header's texts light on its dark background
            val (home, away) = listOf(R.id.iw_crest_home, R.id.iw_crest_away).map { first.findViewById<View>(it) }
            val middle = IntArray(2).also(score::getLocationInWindow)[0] + score.width / 2
            assertTrue("row in the middle", MatchScreens.oneLine(home, score, away) && Math.abs(2 * middle - first.window.decorView.width) <= 2)
            val header = TestStart.views(first.findViewById(R.id.main_container)).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            assertEquals(listOf<String>(), header.filter { Color.luminance((it as TextView).currentTextColor) < 0.8f }.map { (it as TextView).text.toString() })
            assertEquals(listOf("Overview", "Stats"), tabs(first))
            val second = open("Northgate")
            assertEquals(listOf("Overview", "Commentary"), tabs(second))

            // the commentary tab: the match's events (events.json's "103") each a row of its own, the second under the first in the list's view
            second.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
            val pager = second.findViewById<View>(R.id.view_pager)
            val commentary = { second.supportFragmentManager.fragments.filterIsInstance<CommentaryListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerview) }
            // the pager's scroll moves on as each drawn frame moves it
            val events = waitFor(clock = true) { pager.computeScroll(); commentary().childCount > 1 }
            assertTrue("events: ${texts(commentary())}", events)
            assertEquals(listOf<String>(), TestStart.unreadable(second.window.decorView))

            // in column mode 2 a news category card is half as high as the screen is wide
            val card = MatchCenterAdapter(first, 1080, mutableListOf(), null, null, null, null, 2).onCreateViewHolder(FrameLayout(first), 116)
            assertEquals(540, card.itemView.layoutParams.height)
        } finally {
            server.stop()
        }
    }
}
