package app.polls

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import de.galvovio.awesthamlib.wba_widgets.WbaScorePredictorView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.ContentServer
import storage.CartStorage

/** Score predictor: the predictions screen lists the guest's saved prediction, readable as "0 - 2"; its card opens the predictor, whose save reaches the stand-in and comes back listed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class ScorePredictorTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aScorePredictionIsSubmittedAndListed() {
        val application = TestStart.startApp(server.baseUrl())
        // a returning guest: predictions.713.json holds its 0-2 for the first team's next match (3001)
        CartStorage.putString(application, "user_uuid", "guest-seed")
        val screen = Robolectric.buildActivity(MatchPredictorListActivity::class.java).setup()
        val root = screen.get().window.decorView
        val list = root.findViewById<RecyclerView>(R.id.recyclerview)
        fun card(): View? = (0 until list.childCount).map { list.getChildAt(it).findViewById<View?>(R.id.main_container) }.firstOrNull { it?.hasOnClickListeners() == true }
        fun shows(home: String, away: String) = card()?.findViewById<TextView>(R.id.home_score_user)?.text?.toString() == home &&
            card()?.findViewById<TextView>(R.id.away_score_user)?.text?.toString() == away
        // the screen lists the predictions stored on the device (the server's land there on the first load): the user comes back to it
        var opened = System.currentTimeMillis()
        fun shownOnReturn(home: String, away: String) = waitFor {
            shows(home, away) || false.also { if (System.currentTimeMillis() - opened > 2000) { screen.pause().resume(); opened = System.currentTimeMillis() } }
        }

        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", shownOnReturn("0", "2"))
        // the prediction reads as one score, the screen readable
        assertEquals(listOf("0", "-", "2"), texts(card()!!.findViewById(R.id.container_locked_in)))
        assertEquals(listOf<String>(), TestStart.unreadable(root))
        card()!!.performClick()
        waitFor({ "no predictor dialog" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val predictor = ShadowDialog.getLatestDialog().findViewById<WbaScorePredictorView>(R.id.wba_scorepredictor_view)
        // each wheel can stop on its first value: 0 turned to the middle
        val away = predictor.numberPicker_away!!
        away.scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val zero = (0 until away.childCount).map { away.getChildAt(it) as TextView }.first { it.text == "0" }
        assertEquals(away.height / 2f, (zero.top + zero.bottom) / 2f, 1f)
        // the predictor readable, its buttons with their words
        assertEquals(listOf<String>(), TestStart.unreadable(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(listOf("Cancel", "Save"), listOf(predictor.container_button_cancel!!, predictor.container_button_save!!).flatMap { texts(it) })
        predictor.container_button_save!!.performClick()
        waitFor({ server.requests().toString() }) { server.requests().any { it.startsWith("POST /wba/predictions/score/3001") } }
        waitFor({ "the dialog stays open" }) { ShadowDialog.getLatestDialog()?.isShowing == false }

        // saved without turning the wheels: the stored 0-2 stays, with no "No predictions" beside it
        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", shownOnReturn("0", "2"))
        assertTrue("No predictions" !in texts(root))
    }
}
