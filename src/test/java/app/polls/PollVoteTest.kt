package app.polls

import app.start.TestStart.allTexts
import app.start.TestStart.texts
import app.start.TestStart.views
import app.start.TestStart.waitFor
import android.content.Intent
import app.start.TestStart
import de.galvovio.awesthamlib.wba_widgets.WbaPollCardElement
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Polls: a vote in the poll of an article (the poll view as the app binds it) goes to the stand-in, and the card shows the percentages of the votes the server kept, the tick on the choice voted for. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class PollVoteTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aVoteInAnArticlesPollShowsTheServersPercentages() {
        val application = TestStart.startApp(server.baseUrl())
        val intent = Intent(application, NewsCarouselActivity::class.java)
            .putExtra("news_category_id", "")
            .putExtra("news_path", "/news/have-your-say")
            .putExtra("news_activity_from", "Club Info")
        val root = Robolectric.buildActivity(NewsCarouselActivity::class.java, intent).setup().get().window.decorView
        fun card(label: String) = views(root).filterIsInstance<WbaPollCardElement>().firstOrNull { label in allTexts(it) }

        assertTrue("texts: ${allTexts(root)}", waitFor { card("Sam Striker")?.hasOnClickListeners() == true })
        card("Sam Striker")!!.performClick()

        // polls.json seeds 3 votes for Alex Keeper and 1 for Sam Striker; the server counts this vote too
        assertTrue("texts: ${allTexts(root)}, requests: ${server.requests()}", waitFor { "40%" in allTexts(card("Sam Striker")!!) })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /wba/polls/1/vote") && "choice_id=12" in it })
        assertEquals("60%", allTexts(card("Alex Keeper")!!)[1])
        // the tick marks the fan's choice alone
        assertEquals(listOf(false, true), listOf("Alex Keeper", "Sam Striker").map { "\u2713" in texts(card(it)!!) })
    }
}
