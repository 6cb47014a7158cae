/*
 * Fetches the Opta allowed-content feed twice from a local ContentServer through OptaRequest and
 * passes each response through FeedSaver into an AllowedContentSource. The test then checks that
 * the second result has id "0", is the feed the source holds in memory, reads back from the DAO,
 * and is the only row in AllowedContentFeed. startServer points the "FeedHost" preference at the
 * server and clears the database singleton before anything is built.
 */
package app.feed4

import android.content.Context
import app.content.AllowedContentSource
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequestFactory
import server.ContentServer

/**
 * The Opta allowed-content feed as the refresher maps it: opta/allowedcontent from the sports-data
 * feed (the FeedHost setting, here the stand-in server) goes through FeedSaver, which keeps it in
 * memory and as the one stored row "0".
 */
@RunWith(RobolectricTestRunner::class)
class FeedSaverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer(ContentServer.defaultDataDir(), 0).start()
        // commit writes synchronously, so the host is saved before OptaRequestFactory is created.
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit()
            .putString("FeedHost", server.baseUrl()).commit()
        WbaDatabase.instance = null
    }

    @After
    fun stopServer() {
        server.stop()
        WbaDatabase.instance?.close()
        WbaDatabase.instance = null
    }

    @Test
    fun theFetchedFeedIsTheOnlyStoredRow() {
        val repository = AllowedContentSource(context)
        val request = OptaRequestFactory(context).createService(null) as OptaRequest
        // The fetch runs on io and is blocked on; FeedSaver.invoke is the step that stores the
        // response and returns the feed that saved receives.
        val saved = { request.fetch(emptyMap()).subscribeOn(Schedulers.io()).map(FeedSaver(repository)::invoke).blockingFirst() }

        saved()
        // Saving twice lets the row count below show that a second save replaces the row and does
        // not add one.
        val feed = saved()
        assertEquals("0", feed.id)
        assertEquals(feed, repository.feed)
        val dao = repository.database.allowedContentFeedDao()
        assertEquals("Soccer", dao.getAll().subscribeOn(Schedulers.io()).blockingGet()!!.sport!![0].name)
        repository.database.openHelper.readableDatabase.query("SELECT id FROM AllowedContentFeed").use {
            // One row after two saves.
            assertEquals(1, it.count)
        }
    }
}
