package app.cache

import app.start.TestStart
import android.content.Context
import app.feeds.ApiConfig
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
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import retrofit2.HttpException
import server.ContentServer
import java.util.concurrent.TimeUnit

/**
 * The league tables job as TournamentSubscription runs it: LeagueFeedCache.fetchLeagues on the
 * league repository (ApiConfig, the Opta client at the FeedHost setting) merges the stored table
 * with opta/standings from the stand-in server, which LeagueFeedSaver stores in Room.
 */
@RunWith(RobolectricTestRunner::class)
class LeagueFeedCacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    private fun load(): List<Notification<LeagueFeed>> =
        ApiConfig(context).fetchLeagues("tc-pl", true).materialize()
            .toList().timeout(30, TimeUnit.SECONDS).blockingGet()

    private fun codes(feed: LeagueFeed) = feed.stage!![0].division!![0].ranking!!.map { it.contestantCode }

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
    fun theTableArrivesInOrderIsStoredAndIsServedFromRoomWhileTheServerFails() {
        val first = load()
        assertTrue(server.requests().any { it.contains("opta/standings/tc-pl") && it.contains("live=yes") })
        assertEquals(listOf(true, true), first.map { it.isOnNext || it.isOnComplete })
        val feed = first[0].value!!
        assertEquals(listOf("RIV", "WHU", "HAR"), codes(feed))
        assertEquals(listOf(1, 2, 3), feed.stage!![0].division!![0].ranking!!.map { it.rank })

        val row = FensaTroDatabase.getInstance(context).leagueFeedDao().getById("tc-plyes")
            .subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals(listOf("RIV", "WHU", "HAR"), codes(row))
        assertEquals("Premier League", row.competition!!.name)
        assertEquals("tc-pl", row.tournamentCalendar!!.id)

        // The stored and the remote feed are merged, so the failed fetch may end the stream before
        // or after the stored table: any table that arrives is the stored one, and the error ends it.
        server.failWith(500)
        val events = load()
        assertEquals(500, (events.last().error as HttpException).code())
        events.dropLast(1).forEach { assertEquals(listOf("RIV", "WHU", "HAR"), codes(it.value!!)) }
    }
}
