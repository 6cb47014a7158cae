package app.more

import android.os.Looper
import app.feed3.ScoreTracker
import app.start.TestStart
import de.galvovio.west_ham_united.WauApplication
import de.galvovio.west_ham_united.ui.bubbles.BubblesActivity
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
import java.time.Duration

/** A goal of ours seen by the score tracker opens the bubbles screen, which closes itself after 9 s. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class BubblesTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theBubblesScreenOpensOnAGoalAndClosesItselfAfterNineSeconds() {
        val app = TestStart.startApp(server.baseUrl())
        // Two live scores of our side within a minute, the second one higher: the Application's listener opens the bubbles.
        ScoreTracker.instance!!.maybeShowBubble(0)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        ScoreTracker.instance!!.maybeShowBubble(1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BubblesActivity::class.java.name, intent.component?.className)

        val bubbles = Robolectric.buildActivity(BubblesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertFalse(bubbles.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(bubbles.isFinishing)
    }
}
