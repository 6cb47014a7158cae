package app.polls

import app.start.TestStart.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import de.galvovio.west_ham_united.R
import org.robolectric.shadows.ShadowDialog
import app.start.TestStart
import de.galvovio.awesthamlib.wba_widgets.WbaPollCardElement
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.quiz.QuizActivity
import de.galvovio.awesthamlib.wba_widgets.WbaQuizQuestionElement
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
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

/** Issue 10, polls: a vote in the poll of an article (the poll view as the app binds it) goes to the stand-in, and the card shows the percentages of the votes the server kept. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class PollVoteTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aVoteInAnArticlesPollShowsTheServersPercentages() {
        val application = TestStart.startApp(server.baseUrl())
        val intent = Intent(application, NewsCarouselActivity::class.java)
            .putExtra("news_category_id", "")
            .putExtra("news_path", "/news/have-your-say")
            .putExtra("news_activity_from", "Club Info")
        val root = Robolectric.buildActivity(NewsCarouselActivity::class.java, intent).setup().get().window.decorView
        fun card(label: String) = views(root).filterIsInstance<WbaPollCardElement>().firstOrNull { label in texts(it) }

        assertTrue("texts: ${texts(root)}", waitFor { card("Sam Striker")?.hasOnClickListeners() == true })
        card("Sam Striker")!!.performClick()

        // polls.json seeds 3 votes for Alex Keeper and 1 for Sam Striker; the server counts this vote too
        assertTrue("texts: ${texts(root)}, requests: ${server.requests()}", waitFor { "40%" in texts(card("Sam Striker")!!) })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /wba/polls/1/vote") && "choice_id=12" in it })
        assertEquals("60%", texts(card("Alex Keeper")!!)[1])
    }
}
