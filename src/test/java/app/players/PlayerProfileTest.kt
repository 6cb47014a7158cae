package app.players

import app.start.TestStart.allTexts
import android.view.View
import android.view.ViewGroup
import app.playerprofile.PlayerStatsFragment
import com.google.android.material.tabs.TabLayout
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart
import app.start.TestStart.waitFor
import app.feeds.FixtureRepository
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.players.TeamActivity
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity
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

/**
 * A tap on a player of the squad opens his profile with his name, biography and season stats.
 * The Profile/Stats tabs stand above the page (they were below the screen) and the header's name, surname,
 * number and position read (they lay on one spot).
 * The Stats page reads; each row of its stats' table spans the table (the first wrapped its two stats, which
 * ran together).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class PlayerProfileTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun aTapOnAPlayerOpensHisProfileWithBiographyAndStats() {
        TestStart.startApp(server.baseUrl())

        // The start loads the first team's fixtures, whose tournament the season stats are of.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).nextStartedActivity // the first run's onboarding
        waitFor { FixtureRepository.instance?.defaultContestant?.tournamentId != null }
        main.openTeam(null) // the first team
        val team = Robolectric.buildActivity(TeamActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val grid = team.findViewById<RecyclerView>(R.id.recyclerview)
        var card: View? = null
        waitFor {
            layOut(grid)
            card = (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { allTexts(it).any { t -> t.contains("Winger") } }
            card != null
        }
        card!!.performClick()
        val intent = shadowOf(team).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component?.className)

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val pager = profile.findViewById<View>(R.id.view_pager)
        waitFor { allTexts(pager).any { it.contains("11") } }
        val shown = allTexts(pager).joinToString(" | ")
        val tabs = profile.findViewById<View>(R.id.tabs)
        assertTrue("tabs ${tabs.top}-${tabs.bottom}, page from ${pager.top}", tabs.height > 0 && tabs.bottom <= pager.top)
        val header = profile.findViewById<View>(R.id.container_header)
        assertTrue(TestStart.unreadable(header).toString(), waitFor(clock = true) { TestStart.unreadable(header).isEmpty() })

        assertTrue(shown, shown.contains("Kit") && shown.contains("Winger"))
        val bio = profile.findViewById<WebView>(R.id.lv_content)
        assertTrue(shadowOf(bio).lastLoadDataWithBaseURL?.data.orEmpty().contains("under-21"))
        assertTrue(server.requests().toString() + FixtureRepository.instance?.defaultContestant?.tournamentId, server.requests().any { it.startsWith("GET /opta/seasonstats/YOUR_API_KEY?tmcl=tc-713") })
        assertTrue(shown, shown.contains("Goals") && shown.contains("11"))
        TestStart.tap((tabs as TabLayout).getTabAt(1)!!.view)
        val stats = profile.supportFragmentManager.fragments.filterIsInstance<PlayerStatsFragment>().single().requireView()
        waitFor(clock = true) { IntArray(2).also(stats::getLocationInWindow)[0] == 0 }
        val table = stats.findViewById<ViewGroup>(R.id.container_content)
        val rows = (0 until table.childCount).map { table.getChildAt(it) }
        assertTrue(rows.map { it.width }.toString(), rows.size > 1 && rows.all { it.width == table.width - table.paddingStart - table.paddingEnd })
        assertEquals(listOf<String>(), TestStart.unreadable(profile.window.decorView))
        // The stats are stored too, for the next load to start from.
        waitFor({ "no stored season stats" }) { WbaDatabase.getInstance(profile).openHelper.readableDatabase.query("SELECT id FROM SeasonStatsFeed").use { it.count } > 0 }
    }
}
