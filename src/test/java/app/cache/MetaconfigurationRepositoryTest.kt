package app.cache

import app.start.TestStart
import android.content.Context
import app.fensatro.ApiFactory
import app.locale2.LanguagePathResolver
import app.net.BaseApiService
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Notification
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed
import retrofit2.HttpException
import server.ContentServer

/**
 * The metaconfiguration job as the app runs it: refreshFeed merges the feed stored in Room with a
 * fetch from the content API (at the ApiHost setting, here the stand-in server), stores the fetched
 * feed, and the handler keeps the app configuration JSON in prefs, the tournament calendars and the
 * team codes.
 */
@RunWith(RobolectricTestRunner::class)
class MetaconfigurationRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var database: FensaTroDatabase

    /** The repository with the database and client the app gives it. */
    private fun repository() = object : MetaconfigurationRepository(context) {
        override fun createDatabase(): FensaTroDatabase = database
        override fun createClient(): BaseApiService = ApiFactory(context)
    }

    private fun load(repository: MetaconfigurationRepository): List<Notification<*>> =
        repository.refreshFeed().materialize().toList().blockingGet()

    private fun stored(): MetaconfigurationFeed? =
        database.timelineDao().all.f(Schedulers.io()).blockingGet() as MetaconfigurationFeed?

    @Before
    fun startServer() {
        server = TestStart.serveHosts(context)
        TournamentCalendarCache.instance = null
        // A fresh instance on this test's files, whatever an earlier test left behind.
        WbaDatabase.instance = null
        database = FensaTroDatabase.getInstance(context)
    }

    @After
    fun stopServer() {
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
        TournamentCalendarCache.instance = null
    }

    @Test
    fun theFeedArrivesIsStoredInRoomAndSetsConfigCalendarsAndTeamCodes() {
        val repository = repository()
        val events = load(repository)

        assertTrue(server.requests().any { it.contains("api/v2/metaconfiguration") })
        assertEquals(listOf(true, false), events.map { it.isOnNext })
        assertTrue(events.last().isOnComplete)
        val feed = events.first().value as MetaconfigurationFeed
        assertEquals("1", feed.id)

        val row = stored()!!
        assertEquals("1", row.id)
        assertEquals("1", row.crest_version)
        assertEquals("WHU", row.ourTeams!!.single().code)

        val appConfig = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
            .getString("AppConfigurationKey", null)!!
        assertTrue(appConfig, appConfig.contains("\"optaAllowedContent\":true"))
        val calendar = TournamentCalendarCache.instance!!.getCalendar("tc-pl")
        assertNotNull(calendar)
        assertEquals("Premier League 2024/2025", calendar!!.name)
        assertArrayEquals(arrayOf("WHU"), repository.teamCodes)
        assertArrayEquals(arrayOf("whu"), repository.teamExternalIds)
        assertEquals("1", repository.crestVersion)
        assertEquals("club", IdentityProviderMapper(repository).invoke(feed))

        // The language prefix reads the stored feed: the device language is the default one.
        val resolver = object : LanguagePathResolver() {
            override fun loadMetaConfig() = repository
        }
        assertEquals("", resolver.languagePrefix())
    }

    @Test
    fun aLoadWhileTheServerFailsIsServedFromRoom() {
        load(repository())
        server.failWith(500)

        val repository = repository()
        val events = load(repository)

        // The stored feed first; the failed fetch ends the stream with its error.
        assertEquals(2, events.size)
        val feed = events[0].value as MetaconfigurationFeed
        assertEquals("1", feed.crest_version)
        assertEquals(500, (events[1].error as HttpException).code())
        assertArrayEquals(arrayOf("WHU"), repository.teamCodes)
        assertEquals("1", repository.crestVersion)
        assertEquals("1", stored()!!.id)
        assertEquals(2, server.requests().count { it.contains("api/v2/metaconfiguration") })
    }
}
