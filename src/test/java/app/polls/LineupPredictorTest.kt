/*
 * Drives a lineup prediction from start to save. A guest uid is stored, match 3001 is awaited in
 * the fixture cache, and the predictor intent is built from the match predictor list and used to
 * start LineupPredictionActivity. The test then checks the layout and button labels, picks ten
 * players and one formation, and confirms that save takes no taps. It picks the eleventh player,
 * waits for the POST and for the screen to finish, and finally reads the server's stored lineups
 * for the uid back over HTTP.
 */
package app.polls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FixtureCache
import app.pager.FormationFragment
import app.pager.PlayersFragment
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.ui.MatchHeaderBinder
import app.ui.click.ClickActionListener
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import storage.CartStorage

/** Lineup predictor: the predictor opened for the first team's next match (3001); ten picks are refused, the eleventh lets the save reach the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class LineupPredictorTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aLineupOfElevenIsSaved() {
        val application = TestStart.startApp(server.baseUrl())
        // The uid must be stored before the save, because the lookup at the end queries lineups
        // under this same uid.
        CartStorage.putString(application, "user_uuid", "guest-seed")
        // Reuses the shared cache if one is installed, otherwise creates and installs one; the !!
        // fails fast if there is no main cache.
        val fixtures = (FixtureCache.instance ?: FixtureCache(application).also { FixtureCache.instance = it }).getMainCache()!!
        waitFor({ server.requests().toString() }) { fixtures.findMatch("3001") != null }
        // the match centre's predictor card: ClickActionListener kind 10 builds the intent
        val host = Robolectric.buildActivity(MatchPredictorListActivity::class.java).setup().get()
        ClickActionListener(10, MatchHeaderBinder(host), fixtures.findMatch("3001")).onClick(View(host))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LineupPredictionActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(LineupPredictionActivity::class.java, intent).setup()
        val activity = screen.get()
        // the formations one row under another, readable, and the buttons with their words
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.container_content)
        waitFor(clock = true) { rows.childCount > 1 && rows.getChildAt(1).height > 0 }
        assertTrue(rows.getChildAt(1).top >= rows.getChildAt(0).bottom)
        // Maps each title in the first row to its window x and its width; the destructuring needs
        // at least two titles. Example: a left title at x 0 that is 300 wide requires the right
        // one to start past 300.
        val (left, right) = TestStart.views(rows.getChildAt(0)).filter { it.id == R.id.lv_title }.map { IntArray(2).also(it::getLocationInWindow)[0] to it.width }
        assertTrue("the row's formations run together", right.first > left.first + left.second)
        assertEquals(listOf<String>(), TestStart.unreadable(activity.window.decorView))
        assertEquals(listOf("Cancel", "Save"), listOf(R.id.container_button_cancel, R.id.container_button_Next_Save).flatMap { texts(activity.findViewById(it)) })
        val players = activity.supportFragmentManager.fragments.filterIsInstance<PlayersFragment>().single()
        val list = players.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Eleven players must be present, since the test picks positions 0 to 10.
        waitFor({ "players: ${list.adapter?.itemCount}, requests: ${server.requests()}" }) { (list.adapter?.itemCount ?: 0) >= 11 }
        fun pick(position: Int) {
            // the pager page is not measured on the host's window: the grid laid out tall enough for the squad
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            // This is null for a position that has not been laid out, which the tall layout above
            // prevents for the first eleven.
            val holder = list.findViewHolderForAdapterPosition(position)
            assertTrue("no player $position: ${list.width}x${list.height}, ${list.childCount} shown", holder != null)
            holder!!.itemView.performClick()
        }
        (0 until 10).forEach { pick(it) }
        // a formation picked on the second page
        val formation = activity.supportFragmentManager.fragments.filterIsInstance<FormationFragment>().single()
        val item = formation.requireView().findViewById<android.view.ViewGroup>(R.id.container_content).let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(0) }
        item.performClick()
        val save = activity.findViewById<View>(R.id.container_button_Next_Save)
        // Runs the work posted by the clicks, so the save button's state is settled before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // ten players: the save button takes no taps
        assertFalse(texts(activity.window.decorView).toString(), save.hasOnClickListeners())
        pick(10)
        waitFor({ "texts: ${texts(activity.window.decorView)}" }) { save.hasOnClickListeners() }
        save.performClick()
        waitFor({ server.requests().toString() }) { server.requests().any { it.startsWith("POST /wba/predictions/lineup/3001") } }
        waitFor({ "the predictor stays open" }) { activity.isFinishing }
        // the stand-in keeps the eleven under the guest for match 3001
        val stored = java.net.URL(server.baseUrl() + "wba/predictions/lineup?uid=guest-seed").readText()
        // Counts which of the ids 1 to 12 appear as whole words after "lineup". The word
        // boundaries keep 1 from matching inside 11, and a count of 11 or more means the eleven
        // picks were stored.
        assertTrue(stored, stored.contains("3001") && listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12).count { Regex("\\b$it\\b").containsMatchIn(stored.substringAfter("lineup")) } >= 11)
    }
}
