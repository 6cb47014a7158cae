/*
 * Runs the two refreshers of an AppComponents built over an app started against a local
 * ContentServer, and counts the requests on each feed path to see which ticks reach the network.
 * tick calls a refresher with 0 and blocks until the returned observable ends. asked reads the two
 * request counts. fiveMinutesPass moves back by 300 000 ms both the components' last-refresh
 * stamps and every stamp in the two repositories' throttles. The test then asserts that the counts
 * stay at one each until that shift and reach two after it.
 */
package app.feed2

import android.content.Context
import app.cache.TimedThrottle
import app.cache.TournamentCalendarCache
import app.feeds.CompetitionRepository
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import de.galvovio.west_ham_united.WauApplication
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import app.start.TestStart
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed
import server.ContentServer
import stats.labels.AppComponents
import storage.AppRepository
import java.util.concurrent.TimeUnit

/**
 * The app-wide refreshers as WauLifecycleCallbacks runs them on each minute's tick
 * (AppComponents.refresher: the Opta allowed content, metaFeedRefresher: the metaconfiguration):
 * the first tick asks the stand-in and stores the feed, a tick within five minutes asks nothing,
 * a tick after five minutes (the refreshers' stamps and the repositories' throttles moved back)
 * asks again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class FeedRefresherTest {
    private lateinit var context: Context
    private lateinit var server: ContentServer

    /**
     * The refresher's result is cast to ObservableSource; materialize turns an error into a
     * notification so a failed refresh does not throw here, toList waits for the end, and the 30
     * second timeout limits a hang. The result itself is thrown away.
     */
    private fun tick(refresher: (Long) -> Any) {
        @Suppress("UNCHECKED_CAST")
        Observable.wrap(refresher(0L) as ObservableSource<Any>).materialize().toList()
            .timeout(30, TimeUnit.SECONDS).blockingGet()
    }

    /**
     * The order is allowed content, then metaconfiguration, matching the expected lists such as
     * listOf(1, 1).
     */
    private fun asked(): List<Int> =
        listOf("opta/allowedcontent", "api/v2/metaconfiguration").map { path -> server.requests().count { it.contains(path) } }

    private fun fiveMinutesPass(components: AppComponents) {
        // 300_000 ms is five minutes.
        components.lastOptaRefreshTime -= 300_000
        components.lastCompetitionRefreshTime -= 300_000
        // The keys are copied with toList before the loop because markAcquired writes back into
        // acquiredTimes while the loop runs.
        listOf<TimedThrottle>(components.optaRepository!!, components.competitionRepository!!).forEach { throttle ->
            throttle.acquiredTimes.keys.toList().forEach { throttle.markAcquired(throttle.acquiredTimes[it]!! - 300_000, it) }
        }
    }

    @Before
    fun startServer() {
        server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        // The app is started against this server's URL.
        context = TestStart.startApp(server.baseUrl())
    }

    @After
    fun stopServer() {
        // Stops the server, then clears each singleton this test could have filled, so no later
        // test finds a closed database or repositories built on this app.
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
        CompetitionRepository.instance = null
        AppRepository.instance = null
        TournamentCalendarCache.instance = null
    }

    @Test
    fun theFeedsAreRefreshedAtMostEveryFiveMinutes() {
        // as WauLifecycleCallbacks.onStarted makes it
        val components = AppComponents(context as WauApplication)
        tick(components.refresher)
        tick(components.metaFeedRefresher)
        // The first tick of each refresher makes exactly one request to its path.
        assertEquals(listOf(1, 1), asked())
        val stored = components.optaRepository!!.database.allowedContentFeedDao().getAll()
            .f(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet() as AllowedContentFeed
        assertEquals("football", stored.sport!![0].id)
        // The active competition id comes from the metaconfiguration the server returned.
        assertEquals("7", components.competitionRepository!!.activeCompetitionId)

        tick(components.refresher)
        tick(components.metaFeedRefresher)
        // Repeated at once, neither refresher asks again.
        assertEquals(listOf(1, 1), asked())

        fiveMinutesPass(components)
        tick(components.refresher)
        tick(components.metaFeedRefresher)
        assertEquals(listOf(2, 2), asked())
    }
}
