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
import app.garbefen.GarbeFenFragment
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Screen tests: the texts on screen, taps and the server's data as the tests give it. */
object MatchScreens {
    fun texts(view: View): List<String> = TestStart.allTexts(view).filter { it.isNotBlank() }

    fun shown(list: View): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    /** Whether the views stand left to right on one line of their window (their middles within a pixel of each other). */
    fun oneLine(vararg views: View): Boolean {
        val boxes = views.map { v -> IntArray(2).also(v::getLocationInWindow).let { (x, y) -> android.graphics.Rect(x, y, x + v.width, y + v.height) } }
        return boxes.all { !it.isEmpty && Math.abs(it.centerY() - boxes[0].centerY()) <= 1 } && boxes.zipWithNext().all { (a, b) -> a.right <= b.left }
    }

    /** The server's data with the club under the app's own contestant id (FensatroIdLists), edited further by [edit]. */

    fun clubData(edit: (JsonArray) -> Unit): File {
        val data = TestStart.serverData()
        val matches = JsonParser.parseString(File(data, "matches.json").readText().replace("\"whu\"", "\"713\"")).asJsonArray
        edit(matches)
        File(data, "matches.json").writeText(matches.toString())
        return data
    }

    /** The fixtures list as the football tab's today's match card opens it (its title). */
    fun openFixtures(main: MainActivity): FixturesListActivity {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_football
        val tab = { main.supportFragmentManager.fragments.filterIsInstance<GarbeFenFragment>().firstOrNull()?.binding?.recyclerView }
        TestStart.waitFor { tab()?.let { shown(it); tap(it, "All fixtures") } == true }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FixturesListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FixturesListActivity::class.java, intent).setup().get()
    }

    fun tabs(centre: GarremexActivity): List<String> {
        val tabs = centre.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Clicks the outermost clickable view of the list that shows the text. */

    fun tap(view: View, text: String): Boolean {
        if (view.hasOnClickListeners() && texts(view).any { it.contains(text) }) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
