package app.video

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alletec.doris.ui.VideoTileView
import com.brivolix.amg_playkit.AMGPlayKit
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import model.VideoTile
import player2.PlayerMedia
import player2.PlayerState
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
 * A video opened from the main screen plays in the playlist screen: StreamLauncher turns
 * the signed-in fan's token into a video session and the player gets the manifest URL of the
 * partner and entry with that session's ks.
 * The player's full-screen button shows, puts the player over the whole screen and brings it back.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class, qualifiers = "w411dp-h891dp")
class VideoPlayerTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aVideoReachesThePlayerWithItsManifestUrl() {
        TestStart.startApp(server.baseUrl())
        TestStart.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openVideoPlayList("sec1", "0_abc1", "Sample 1-2 Riverside", 0)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == VideoPlayListActivity::class.java.name }
        val player = Robolectric.buildActivity(VideoPlayListActivity::class.java, intent).setup().get()

        assertTrue(server.requests().toString(), waitFor { player.findViewById<AMGPlayKit>(R.id.playkit)?.b?.media != null })
        val media = player.findViewById<AMGPlayKit>(R.id.playkit).b!!.media as PlayerMedia
        assertTrue(media.ks, media.ks.startsWith("ks-"))
        assertEquals("https://open.http.mp.brivolix.com/p/3000379/sp/300037900/playManifest/entryId/0_abc1/format/applehttp/protocol/https/a.m3u8?ks=${media.ks}",
            media.entryHolder.mediaEntry.c[0].b)
        assertTrue(server.requests().any { it.startsWith("GET /api/v1/session?username=video-") && it.endsWith("password=0_abc1") })
        val button = player.findViewById<View>(R.id.screen_button)
        val frame = player.findViewById<View>(R.id.video_frame)
        val screen = player.findViewById<View>(R.id.activity_root)
        assertTrue(waitFor { player.findViewById<AMGPlayKit>(R.id.playkit).currentPlayerState == PlayerState.Ready })
        assertTrue("${button.width}x${button.height}", button.isShown && button.width > 1 && button.height > 1)
        button.performClick()
        assertTrue("${frame.height} of ${screen.height}", waitFor { frame.height == screen.height && frame.isShown })
        button.performClick()
        assertTrue("${frame.height} of ${screen.height}", waitFor { frame.height in 1 until screen.height / 2 && frame.isShown })

        // the further videos under the player show on a phone-size window, and a tap plays one
        val list = player.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(waitFor { list.childCount > 0 })
        val row = (0 until list.childCount).map(list::getChildAt).first { "Press conference" in TestStart.allTexts(it) }
        assertTrue(row.getGlobalVisibleRect(Rect()))
        row.performClick()
        assertTrue(waitFor(clock = true) { server.requests().any { it.endsWith("password=0_abc2") } })

        // a video tile shows its title and subtitle and loads its thumbnail
        val tile = VideoTileView(player).apply { videoTile = VideoTile("7001", "Highlights", "2 min", "${server.baseUrl()}thumb/7001.jpg") }
        assertEquals("Highlights 2 min", "${tile.binding.titleTextView.text} ${tile.binding.subtitleTextView.text}")
        assertTrue(waitFor { server.requests().any { "thumb/7001.jpg" in it } })
    }
}
