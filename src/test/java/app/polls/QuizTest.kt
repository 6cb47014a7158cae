package app.polls

import app.start.TestStart.allTexts
import app.start.TestStart.views
import app.start.TestStart.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import de.galvovio.west_ham_united.R
import org.robolectric.shadows.ShadowDialog
import app.start.TestStart
import app.news.NewsScreens.started
import app.feed3.CachedRepository
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.onboarding.OnBoardingActivity
import de.galvovio.west_ham_united.ui.quiz.QuizActivity
import de.galvovio.awesthamlib.wba_widgets.WbaQuizQuestionElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Quiz: QuizActivity opened for a quiz of the timeline, answered and scored, and its form POSTed to the stand-in.
 * The quiz opens from its quiz-corner app link (which froze the app); an unknown path opens nothing, for a
 * signed-in fan too.
 * The question and the score bar readable at phone size.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class QuizTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aQuizOpenedFromItsLinkIsAnsweredScoredAndItsFormReachesTheServer() {
        val application = TestStart.startApp(server.baseUrl())
        // the first start's onboarding skipped; later the quiz corner's app link, routed by the manifest
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        onboarding.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.button_continue).performClick()
        fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.club.example/quiz-corner/$path")).setPackage(application.packageName)
        assertEquals(MainActivity::class.java.name, application.packageManager.resolveActivity(link("irons-history"), 0)?.activityInfo?.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, link("irons-history")).setup().get()
        val intent = started(main, QuizActivity::class.java)!!
        assertNull(started(Robolectric.buildActivity(MainActivity::class.java, link("no-such-quiz")).setup().get(), QuizActivity::class.java))
        val root = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get().window.decorView
        fun choice(label: String) = views(root).filterIsInstance<WbaQuizQuestionElement>().firstOrNull { label in allTexts(it) && it.isShown }

        assertTrue("texts: ${allTexts(root)}, requests: ${server.requests()}", waitFor { choice("1895") != null })
        // the question's number and the score bar apart, readable
        assertEquals(listOf("0", "/2"), TestStart.texts(root.findViewById(R.id.container_bottomscore)))
        assertEquals(listOf<String>(), TestStart.unreadable(root))
        choice("1895")!!.performClick()
        assertTrue("texts: ${allTexts(root)}", waitFor(clock = true) { choice("The Irons") != null })
        choice("The Magpies")!!.performClick()
        // one of the two answers was right: the summary card scores it and offers the quiz's form
        assertTrue("texts: ${allTexts(root)}", waitFor(clock = true) { allTexts(root).any { "1/2" in it } && root.findViewById<View>(R.id.container_button_form_submission)?.isShown == true })
        root.findViewById<View>(R.id.container_button_form_submission).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = ShadowDialog.getLatestDialog().window!!.decorView
        form.findViewById<EditText>(R.id.name).setText("Pat Fan")
        form.findViewById<EditText>(R.id.email).setText("pat@example.com")
        form.findViewById<View>(R.id.submit_button).performClick()

        assertTrue(server.requests().toString(), waitFor { server.kept("forms").isNotEmpty() })
        val sent = server.kept("forms")[0].asJsonObject.toString()
        assertTrue(sent, "77" in sent && "shirt_draw" in sent && "Pat Fan" in sent && "pat@example.com" in sent)

        // signed in: the link's lookup, which the start waits for, ends as well
        TestStart.signIn(server)
        val lookup = Observable.fromCallable { CachedRepository.instance!!.fetchQuizUrl("/quiz-corner/no-such-quiz") }
        assertEquals("none_1@", lookup.subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingFirst())
        assertNull(started(Robolectric.buildActivity(MainActivity::class.java, link("no-such-quiz")).setup().get(), QuizActivity::class.java))
    }
}
