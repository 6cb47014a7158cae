package app.feeds

import app.start.TestStart
import android.content.Context
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed
import server.ContentServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The video sections as app.feed3.MatchFeedSubscriber asks for them (VideoSectionRepository
 * .fetchVideoSection("latest") on the video platform API at the ApiHost setting): the sections
 * arrive and are stored in Room under the feed type, a load while the server fails is served from
 * Room and the failure reaches the error callback as "feed_error".
 */
@RunWith(RobolectricTestRunner::class)
class VideoSectionRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    private fun load(): List<Notification<VideoSectionFeed>> {
        val events = CopyOnWriteArrayList<Notification<VideoSectionFeed>>()
        VideoSectionRepository(context).fetchVideoSection("latest").materialize().subscribe { events.add(it) }
        val deadline = System.currentTimeMillis() + 30000
        while (events.none { !it.isOnNext } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle() // the sources deliver on the main thread
            Thread.sleep(5)
        }
        return events
    }

    @Before
    fun startServer() {
        server = TestStart.serveHosts(context)
    }

    @After
    fun stopServer() {
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
    }

    @Test
    fun sectionsAreStoredAndServedFromRoomWhileTheServerFails() {
        val fetched = load().first { it.isOnNext }.value!!
        assertTrue(server.requests().any { it.contains("api/v1/") && it.endsWith("/dcferpyg") })
        assertEquals("latest", fetched.id)
        assertEquals(listOf("Highlights"), fetched.sections.map { it.name })
        val row = WbaDatabase.getInstance(context).videoSectionFeedDao().observeVideoSectionFeed("latest")
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as VideoSectionFeed
        assertEquals(listOf("Highlights"), row.sections.map { it.name })

        server.failWith(500)
        val offline = load()
        assertEquals(listOf("Highlights"), offline.first { it.isOnNext }.value!!.sections.map { it.name })
        assertEquals("feed_error", offline.last().error!!.message)
    }
}
