/*
 * Loads the club timeline twice through MatchTaskSubscriber over one ClubFeedRepository and a
 * local ContentServer. load wraps the subscriber in Observable.create and blocks until it ends,
 * collecting every emission as a notification. The first load has to finish, make one timeline
 * request, emit 900, 901 and 902, and leave the same ids in Room. The second load, on the same
 * repository, must make no new request and emit the stored list once.
 */
package app.feeds

import app.start.TestStart
import android.content.Context
import app.feed3.MatchTaskSubscriber
import app.session.AuthSession
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import server.ContentServer
import java.util.concurrent.TimeUnit

/**
 * The club feed (timeline) as a match's stories ask for it (TaskSubscriber's
 * MatchTaskSubscriber on BaseTeamLoader's ClubFeedRepository, signed out): the stored list, then
 * api/v2/timeline from the stand-in, which is stored in Room; a load within the repository's
 * throttle is served from Room without a request.
 */
@RunWith(RobolectricTestRunner::class)
class ClubFeedRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Suppress("UNCHECKED_CAST")
    private fun load(repository: ClubFeedRepository): List<Notification<List<EventTimelineFeed>>> =
        Observable.create(MatchTaskSubscriber(1, repository, "m1")).materialize().toList()
            .timeout(30, TimeUnit.SECONDS).blockingGet() as List<Notification<List<EventTimelineFeed>>>

    @Before
    fun startServer() {
        server = TestStart.serveHosts(context)
    }

    @After
    fun stopServer() {
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
        AuthSession.instance = null
    }

    @Test
    fun theClubFeedArrivesIsStoredAndIsServedFromRoomWithinTheThrottle() {
        // One repository serves both loads, so its throttle state carries over to the second load.
        val repository = ClubFeedRepository(context)
        val fetched = load(repository)
        // fetched.toString() is the failure message, so a failed load shows every notification it
        // got.
        assertTrue(fetched.toString(), fetched.last().isOnComplete)
        assertEquals(1, server.requests().count { it.contains("api/v2/timeline") })
        // dropLast(1) drops the completion notification; the last value left is the one that came
        // after the request.
        assertEquals(listOf(900L, 901L, 902L), fetched.dropLast(1).last().value!!.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val rows = WbaDatabase.getInstance(context).eventTimelineFeedDao().loadAll()
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as List<EventTimelineFeed>
        assertEquals(listOf(900L, 901L, 902L), rows.map { it.id })

        val stored = load(repository)
        // The count is still 1: the second load made no request.
        assertEquals(1, server.requests().count { it.contains("api/v2/timeline") })
        // single also checks that exactly one list is emitted.
        assertEquals(listOf(900L, 901L, 902L), stored.single { it.isOnNext }.value!!.map { it.id })
    }
}
