/*
 * Makes the local server fail before the main screen is built, then waits until the news request
 * has been made and the start tab's list has some row. It then checks that no category card,
 * "Latest" or "Academy", made it into the list.
 */
package app.news

import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import app.start.TestStart
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer

/** The start tab's error path: with the server failing, the news source hands on no cards and the list still fills (the advert row) instead of failing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class NewsLatestTabErrorTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun aFailingServerLeavesTheLatestTabWithoutCards() {
        val app = TestStart.startApp(server.baseUrl())
        // Set after startApp and before MainActivity is built, so the screen's news request meets
        // the failure.
        server.failWith(500)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue("requests: ${server.requests()}",
            waitFor { server.requests().any { it.startsWith("GET /api/v2/latest") } && (list.adapter?.itemCount ?: 0) > 0 })
        // The message prints the list's texts, for a failure's diagnosis.
        assertFalse(texts(list).toString(), texts(list).any { it == "Latest" || it == "Academy" })
    }
}
