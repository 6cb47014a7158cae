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

/** Issue 10, quiz list: QuizzesActivity as the quizzes link opens it, with no quizzes stored, shows its empty state. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class QuizListTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theQuizListWithoutQuizzesShowsItsEmptyState() {
        val application = TestStart.startApp(server.baseUrl())
        // as HammerFragment's quizzes link opens it
        val quizzes = Robolectric.buildActivity(QuizzesActivity::class.java, Intent(application, QuizzesActivity::class.java)).setup().get()

        assertTrue(waitFor { quizzes.progressBarContainer?.visibility == View.GONE })
        assertEquals(View.VISIBLE, quizzes.noContentView?.visibility)
        assertEquals(0, quizzes.quizzesAdapter.itemCount)
    }
}
