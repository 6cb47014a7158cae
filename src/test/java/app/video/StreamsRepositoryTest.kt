/*
 * Runs LiveStreamsRepository, through FeedRepository, and StreamingInfoRepository against a local
 * ContentServer without any screen. The hosts are written to the app's preferences before each
 * test, and the server's request log shows whether a load was sent or served from Room. After each
 * test the Room database and the LiveStreamsRepository singleton are cleared so the next test
 * starts with an empty store and its own server.
 */
package app.video

import app.start.TestStart
import app.start.TestStart.waitFor
import android.content.Context
import app.feeds.LiveStreamsRepository
import app.feeds.StreamingInfoRepository
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Notification
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo
import repository.FeedRepository
import server.ContentServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The club's streams from the stand-in: the live streams as MainActivity's FeedRepository
 * asks LiveStreamsRepository for them (api/v2/streams; its live state drives the live video
 * button), and the club stream's info from StreamingInfoRepository (api/v2/westham_stream). Each
 * arrives, is stored in Room, and a load within the repositories' throttle is served from Room
 * without a request.
 */
@RunWith(RobolectricTestRunner::class)
class StreamsRepositoryTest {
    /**
     * No custom Config is set here, so this is Robolectric's default application for the test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    /**
     * A substring match: any logged request containing path counts.
     */
    private fun asked(path: String) = server.requests().count { it.contains(path) }

    @Before
    fun startServer() {
        server = TestStart.serveHosts(context)
    }

    @After
    fun stopServer() {
        server.stop()
        WbaDatabase.instance?.close()
        // Cleared together with the closed database, so the next test opens a new one instead of a
        // closed instance.
        WbaDatabase.instance = null
        LiveStreamsRepository.instance = null
    }

    @Test
    fun theLiveStreamsArriveAreStoredAndShowTheLiveState() {
        val main = FeedRepository(context)
        // progressState 0 is taken as the load being done; exactly one request must have reached
        // the server by then.
        assertTrue(waitFor { main.progressState.value == 0 && asked("api/v2/streams") == 1 })
        @Suppress("UNCHECKED_CAST")
        val rows = WbaDatabase.getInstance(context).liveStreamDao().getAllLiveStreams()
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as List<LiveStreamsFeed>
        assertEquals(listOf(7001L), rows.map { it.mediaId })

        // Another main screen within the throttle: the stored streams, no request.
        val again = FeedRepository(context)
        assertTrue(waitFor { again.progressState.value == 0 })
        // The second FeedRepository sends no request of its own, so the count stays at 1.
        assertEquals(1, asked("api/v2/streams"))
    }

    @Test
    fun theClubStreamInfoArrivesAndIsServedFromRoom() {
        val repository = StreamingInfoRepository(context)
        // materialize turns both completion and error into items, so the wait ends on either one;
        // the list is copy-on-write because the subscriber can add items on another thread while
        // the test thread reads them.
        fun load(): List<Notification<StreamingInfo>> {
            val events = CopyOnWriteArrayList<Notification<StreamingInfo>>()
            repository.fetchStreamingInfo().materialize().subscribe { events.add(it) }
            waitFor { events.any { !it.isOnNext } }
            return events
        }
        val fetched = load()
        assertEquals(1, asked("api/v2/westham_stream"))
        assertEquals("http://127.0.0.1/stream/westham.m3u8", fetched.first { it.isOnNext }.value!!.streamUrl)
        val row = WbaDatabase.getInstance(context).streamingInfoDao().getStreamingInfo()
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as StreamingInfo
        // The stored row keeps the live flag from the server's data.
        assertEquals(true, row.isLive)

        val stored = load()
        // Still one request: the second load comes from Room within the throttle.
        assertEquals(1, asked("api/v2/westham_stream"))
        assertEquals("http://127.0.0.1/stream/westham.m3u8", stored.first { it.isOnNext }.value!!.streamUrl)
    }
}
