/*
 * Checks the line-up screen as MainActivity opens it for match "m1". The captured intent is built
 * into LineupListActivity in stages, so that an adapter observer can be attached between create()
 * and the rest of the lifecycle. The test then waits for rows to appear. It confirms that
 * data-change notices arrived only on the test thread, that m1's match stats were requested, that
 * two players appear, and that the window has no unreadable text. Finally it checks that tapping a
 * player launches ProfileActivity with that player's id.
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

/** The line-ups: opened as the app opens it, showing the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class LineupTest {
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

            // Only create() runs here, so the observer below is in place before start, resume and
            // visible run.
            val screen = Robolectric.buildActivity(LineupListActivity::class.java, intent).create()
            val list = screen.get().findViewById<RecyclerView>(R.id.recyclerview)
            // the rows reach the list on the main thread however late they come, and the shown list lays them out
            val told = java.util.concurrent.CopyOnWriteArrayList<Thread>()
            // Only onChanged is overridden, so only whole-set change notices are recorded; range
            // notices such as onItemRangeInserted are not counted.
            list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { told += Thread.currentThread() } })
            // This finishes the lifecycle that create() began, through visible(), so the window is
            // attached and the list can lay out its children.
            val lineup = screen.start().postCreate(null).resume().visible().get()
            // childCount counts laid-out row views, not adapter items, so this waits until rows
            // actually exist on screen.
            waitFor(clock = true) { list.childCount > 0 }
            // Exactly one onChanged is allowed, and it must come on the test's own thread, which
            // is Robolectric's main thread; a second notice, or one from a worker thread, fails
            // here.
            assertEquals(listOf(Thread.currentThread()), told)
            assertTrue(server.requests().any { it.contains("opta/matchstats/m1") })
            // the players of the match's line-ups in matches.json, readable
            val rows = texts(list)
            assertTrue("shown: $rows", rows.any { it.contains("A. Keeper") } && rows.any { it.contains("S. Striker") })
            assertEquals(listOf<String>(), TestStart.unreadable(lineup.window.decorView))

            // assertTrue requires tap to report that it found and clicked the row with this
            // player's name.
            assertTrue(tap(list, "S. Striker"))
            val profile = shadowOf(lineup).nextStartedActivity
            assertEquals(ProfileActivity::class.java.name, profile.component?.className)
            // "op9" must be the id that the match data gives S. Striker; the profile receives it
            // as the "person_id" extra.
            assertEquals("op9", profile.getStringExtra("person_id"))
        } finally {
            // The finally block stops the server whether or not the checks pass.
            server.stop()
        }
    }
}
