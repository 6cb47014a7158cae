/*
 * Walks the app from MainActivity through the fixtures list into the match centre, taps the live
 * stream's row and checks that ServiceForegroundVideo is started with the stream's URL, goes into
 * the foreground with a notification, and is stopped once that notification's delete intent is
 * sent. Robolectric starts no activity or service by itself, so each one is built by hand from the
 * intent its shadow recorded.
 */
package app.video

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.matches.MatchScreens
import app.matches.MatchScreens.shown
import app.obtara.ObtaRaFragment
import de.galvovio.west_ham_united.ui.fixtures.FixturesListActivity
import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity
import org.junit.Assert.assertTrue
import app.garbefen.MatchCenterAdapter
import com.google.gson.Gson
import de.galvovio.west_ham_united.serviceLiveStream.ServiceForegroundVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import app.start.TestStart
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication

/**
 * Live audio. The match centre's overview lists the club's live stream; the
 * stream row's tap (StreamingItemBinder) starts ServiceForegroundVideo with the stream's URL; the
 * service plays it under its notification, and the notification's pause
 * (NotificationReceiverPauseMediaPlayer) stops it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class LiveAudioTest {
    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own server; port 0
     * lets the system pick a free port.
     */
    private val server = ContentServer(MatchScreens.clubData {}, 0).start()

    /**
     * Runs even when the test fails, so no server is left holding its port.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun liveAudioPlaysUnderItsNotificationAndThePauseStopsIt() {
        // This must run before anything creates the Application, because the hosts are read in
        // onCreate; the returned app is the one whose shadow later records the started and stopped
        // services.
        val app = TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The entry whose path is westham_stream is parsed with Gson into the same StreamingInfo
        // type the app uses, so its streamUrl can be compared with the service's extra; first
        // throws if no entry matches.
        val radio = Gson().fromJson(server.data("streaming").asJsonArray.first { it.asJsonObject["path"].asString == "westham_stream" }, StreamingInfo::class.java)
        // the host's media player knows the stream (Robolectric plays no network media)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.streamUrl), ShadowMediaPlayer.MediaInfo(600000, 0))
        // the match centre's overview, opened from the fixtures list, holds the live stream's row
        val fixtures = MatchScreens.openFixtures(main)
        val matches = fixtures.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { shown(matches).any { "Riverside" in it } }
        MatchScreens.tap(matches, "Riverside")
        // The tap only recorded an intent; the match centre is built from it.
        val centre = Robolectric.buildActivity(GarremexActivity::class.java, shadowOf(fixtures).nextStartedActivity).setup().get()
        val list = centre.supportFragmentManager.fragments.filterIsInstance<ObtaRaFragment>().single().recyclerView!!
        assertTrue(server.requests().toString(), waitFor { "Listen Live" in shown(list) })
        // Only rows currently laid out are children, and single fails if none or more than one is
        // a StreamViewHolder.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MatchCenterAdapter.StreamViewHolder>().single()
        // the row's icon and label share one line, and the overview reads
        val window = centre.window.decorView
        // Forcing a layout and letting the looper's clock run until it is done makes the positions
        // read by oneLine and unreadable current.
        window.requestLayout()
        waitFor(clock = true) { !window.isLayoutRequested }
        assertTrue(MatchScreens.oneLine(row.icon, row.label))
        assertEquals(listOf<String>(), TestStart.unreadable(window))

        row.card.performClick()
        // The app's shadow hands back the last intent recorded by startService.
        val started = shadowOf(app).nextStartedService
        assertEquals(ServiceForegroundVideo::class.java.name, started.component?.className)
        assertEquals(radio.streamUrl, started.getStringExtra("Extra_url"))
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, which is where the
        // notification must be set.
        val service = Robolectric.buildService(ServiceForegroundVideo::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // The label read "Listen Live" before the tap.
        assertEquals("Now Playing", row.label.text.toString())

        // Idling the main looper after send lets the receiver behind the delete intent run before
        // the stopped service is checked.
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ServiceForegroundVideo::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
