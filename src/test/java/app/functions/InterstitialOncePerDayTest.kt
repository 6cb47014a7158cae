package app.functions

import android.app.Activity
import android.os.Looper
import app.start.TestStart
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.WauApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.ContentServer
import storage.CartStorage

/** A loaded interstitial shows on a tab change, not again on the next within 24 hours, and again after them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = WauApplication::class)
class InterstitialOncePerDayTest {
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theInterstitialShowsAtMostOnceIn24Hours() {
        TestStart.startApp(server.baseUrl())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the ad network's stand-in fills nothing: an ad as InterstitialLoadCallback would hand it over
        var shown = 0
        main.adManager!!.interstitialAd = object : InterstitialAd() {
            override fun show(activity: Activity) { shown++ }
        }
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        fun open(tab: Int) {
            nav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
        }

        open(R.id.navigation_tv)
        assertEquals(1, shown)
        open(R.id.navigation_hammer)
        assertEquals(1, shown)
        // the day passed: the time of the last show, as the listener stored it, 24 hours and a minute back
        val lastShown = CartStorage.read(main, "lastIntertitial_shown")!!.toLong()
        CartStorage.write(main, "lastIntertitial_shown", (lastShown - 24 * 3600 - 60).toString())
        open(R.id.navigation_latest)
        assertEquals(2, shown)
    }
}
