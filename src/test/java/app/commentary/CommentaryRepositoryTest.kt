package app.commentary

import app.start.TestStart
import android.content.Context
import android.os.Looper
import app.feed3.CommentaryFeedCache
import app.feeds.EventCommentaryCache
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
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed
import server.ContentServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Event commentary as CommentaryListFragment.loadFeed asks for it
 * (CommentaryFeedCache's EventCommentaryCache.fetchCommentary(drupal id)): the stand-in's
 * api/v2/event/{id} arrives and is stored in Room and in the cache entry. Of the two network
 * sources, FeedSource asks on every load; the age-checked one (NewsContentSubscriber) asks for a
 * new entry, once more while the entry is fresh, then not again until its events are 4 minutes old.
 */
@RunWith(RobolectricTestRunner::class)
class CommentaryRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    private fun repository(): EventCommentaryCache {
        if (CommentaryFeedCache.instance == null) CommentaryFeedCache.instance = CommentaryFeedCache(context)
        return CommentaryFeedCache.instance!!.database
    }

    /** One load as the fragment makes it; what arrived and how many requests it made. */
    private fun load(id: String): Pair<List<Notification<EventCommentaryFeed>>, Int> {
        val before = server.requests().count { it.contains("api/v2/event/$id") }
        val events = CopyOnWriteArrayList<Notification<EventCommentaryFeed>>()
        val repository = repository()
        synchronized(repository) { repository.fetchCommentary(id) }.materialize().subscribe { events.add(it) }
        val deadline = System.currentTimeMillis() + 30000
        while (events.none { !it.isOnNext } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events to server.requests().count { it.contains("api/v2/event/$id") } - before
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
        EventCommentaryCache.instance = null
        CommentaryFeedCache.instance = null
    }

    @Test
    fun commentaryIsStoredAndRefetchedByTheAgeCheckOnlyAfterFourMinutes() {
        val (first, firstRequests) = load("m2")
        assertTrue(first.toString(), first.last().isOnComplete)
        assertEquals(listOf(11, 12), first.first { it.isOnNext }.value!!.events.map { it.id }.sorted())
        assertEquals(2, firstRequests)
        val row = WbaDatabase.getInstance(context).eventCommentaryFeedDao().findById("m2")
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as EventCommentaryFeed
        assertEquals(listOf(11, 12), row.events.map { it.id }.sorted())

        assertEquals(2, load("m2").second) // the entry is still fresh
        val (cached, cachedRequests) = load("m2")
        assertEquals(1, cachedRequests) // within 4 minutes only FeedSource asks
        assertEquals(listOf(11, 12), cached.first { it.isOnNext }.value!!.events.map { it.id }.sorted())

        val entry = repository().entries["m2"]!!
        entry.updated = LocalDateTime.now().minusMinutes(4)
        assertEquals(2, load("m2").second)
    }
}
