package app.feeds

import app.start.TestStart
import android.content.Context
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
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed
import server.ContentServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The match lists by day as app.feed3.MatchRepository asks for them (MatchListRepository.fetchMatchList
 * on the content API at the FeedHost setting): the day's list arrives and is stored in Room, a load
 * while the server fails is served from Room, and a day without matches (HTTP 404) reaches the error
 * callback as "feed_error_404".
 */
@RunWith(RobolectricTestRunner::class)
class MatchListRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    private fun load(date: String): List<Notification<MatchListFeed>> {
        val events = CopyOnWriteArrayList<Notification<MatchListFeed>>()
        MatchListRepository(context).fetchMatchList(date).materialize().subscribe { events.add(it) }
        val deadline = System.currentTimeMillis() + 30000
        while (events.none { !it.isOnNext } && System.currentTimeMillis() < deadline) Thread.sleep(5)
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
    fun aDaysMatchesAreStoredAndServedFromRoomAndA404ReachesTheErrorCallback() {
        val fetched = load("2024-08-17")
        assertTrue(server.requests().any { it.contains("content/matches/2024-08-17") })
        val ids = fetched.first { it.isOnNext }.value!!.matches.map { it.id }
        assertTrue(ids.contains("m1"))
        val row = WbaDatabase.getInstance(context).matchListDao().findByDate("2024-08-17")
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as MatchListFeed
        assertEquals(ids, row.matches.map { it.id })

        server.failWith(500)
        val offline = load("2024-08-17")
        assertEquals(ids, offline.first { it.isOnNext }.value!!.matches.map { it.id })

        server.failWith(0)
        val missing = load("2024-08-18")
        assertEquals("feed_error_404", missing.last().error!!.message)
    }
}
