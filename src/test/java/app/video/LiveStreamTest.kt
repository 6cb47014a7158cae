/*
 * Signs a fan in, waits for MainActivity to know the current match, taps the live button and
 * builds the full-screen player from the intent it leads to. It then checks that the player's
 * media carries the session passed as k-session and that its URL names the current match's
 * external id. The fixed qualifiers give every run the same screen size.
 */
package app.video

import android.content.Intent
import com.brivolix.amg_playkit.AMGPlayKit
import de.galvovio.west_ham_united.ui.video.VideoPlayerCustomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import player2.PlayerMedia
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication

/**
 * The live button plays the current match's stream, once its session is granted, in the
 * full-screen player (VideoPlayerCustomActivity), whose layout holds the player's frame.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class LiveStreamTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theLiveButtonPlaysTheGrantedStreamFullScreen() {
        // The hosts must be written before signIn, which builds the login screen and so creates
        // the Application.
        TestStart.startApp(server.baseUrl())
        TestStart.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The URL check below reads currentMatch, so it must be set first.
        assertTrue(waitFor { main.matchRepository?.currentMatch != null })
        main.liveButton!!.performClick()
        val started = ArrayList<Intent>()
        assertTrue(server.requests().toString(), waitFor {
            // nextStartedActivity removes each intent it returns, so every poll drains them all
            // into started and none is lost between polls.
            generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started).any { it.component?.className == VideoPlayerCustomActivity::class.java.name }
        })
        val intent = started.last()
        val player = Robolectric.buildActivity(VideoPlayerCustomActivity::class.java, intent).setup().get()

        // The safe calls give null, and the wait goes on, while the view or its media is not there
        // yet.
        assertTrue(waitFor { player.findViewById<AMGPlayKit>(R.id.playkit)?.b?.media != null })
        val media = player.findViewById<AMGPlayKit>(R.id.playkit).b!!.media as PlayerMedia
        assertEquals(intent.getStringExtra("k-session"), media.ks)
        val url = media.entryHolder.mediaEntry.c[0].b
        // For an external id X the URL must hold the segment /entryId/X/; the URL itself is the
        // failure message.
        assertTrue(url, url.contains("/entryId/${main.matchRepository!!.currentMatch.matchInfo.externalId}/"))
    }
}
