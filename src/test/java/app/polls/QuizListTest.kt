package app.polls

import app.start.TestStart.waitFor
import android.content.Intent
import android.view.View
import app.start.TestStart
import app.feed3.CachedRepository
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** Quiz list: QuizzesActivity as the quizzes link opens it, with no quizzes stored, shows its empty state. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class QuizListTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theQuizListWithoutQuizzesShowsItsEmptyState() {
        val application = TestStart.startApp(server.baseUrl())
        // as HammerFragment's quizzes link opens it
        val screen = Robolectric.buildActivity(QuizzesActivity::class.java, Intent(application, QuizzesActivity::class.java)).setup()
        val quizzes = screen.get()

        assertTrue(waitFor { quizzes.progressBarContainer?.visibility == View.GONE })
        assertEquals(View.VISIBLE, quizzes.noContentView?.visibility)
        assertEquals(0, quizzes.quizzesAdapter.itemCount)

        // the list's subject outlives the screen: paused, the screen no longer observes it
        screen.pause()
        assertFalse(CachedRepository.instance!!.cache["quizzes_list_corner"]!!.hasObservers())
        // and back on it, it loads the list again
        screen.resume()
        assertTrue(waitFor { quizzes.progressBarContainer?.visibility == View.GONE })
    }
}
