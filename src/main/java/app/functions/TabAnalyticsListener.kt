/*
 * Reacts to every navigation destination change. For the five known tab destinations, it stores a
 * CCA event keyed by the destination id and finishes the other tabs' events, and it logs a
 * Firebase event when that is enabled. After that, on every change whatever the id, it reads the
 * stored epoch-second time of the last interstitial. If a day has passed, it shows the ad held by
 * the activity's ad manager and stores the new time. The activity's adManager must be non-null by
 * then.
 */
package app.functions

import app.analytics.AnalyticsConfig
import app.events.EventCache
import app.firebase.AnalyticsHolder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import storage.CartStorage
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Logs CCA and Firebase tab views on each main-tab selection and shows the interstitial at most once every 24 hours.
class TabAnalyticsListener(
    private val navControllerList: Set<Int>,
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // Builds "<id>" keys for every tab id given, and these are the keys passed to
        // finishEvent.
        val allTabs = navControllerList.map { it.toString() }
        // Destinations outside these five ids log nothing, but they still reach the interstitial
        // check below.
        when (destination.id) {
            R.id.navigation_football -> {
                // With CCA on, the new tab's event is stored under its id string, and then every
                // other tab key goes to finishEvent; e.g. with tabs {1, 2, 3} and destination 2,
                // keys "1" and "3" are finished.
                if (AnalyticsConfig.flags.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "tabs", "football", "view")
                    EventCache.putEvent(destination.id.toString(), data)
                    allTabs.forEach { if (it != destination.id.toString()) EventCache.finishEvent(it) }
                }
                if (AnalyticsConfig.flags.firebaseEnabled) {
                    // Nothing is logged while AnalyticsHolder holds no FirebaseAnalytics instance.
                    AnalyticsHolder.firebaseAnalytics?.logEvent(
                        "tabs_view_football".replace(" ", "_"),
                        null,
                    )
                }
            }
            R.id.navigation_hammer -> {
                if (AnalyticsConfig.flags.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "tabs", "more", "view")
                    EventCache.putEvent(destination.id.toString(), data)
                    allTabs.forEach { if (it != destination.id.toString()) EventCache.finishEvent(it) }
                }
                if (AnalyticsConfig.flags.firebaseEnabled) {
                    AnalyticsHolder.firebaseAnalytics?.logEvent(
                        "tabs_view_more".replace(" ", "_"),
                        null,
                    )
                }
            }
            R.id.navigation_latest -> {
                if (AnalyticsConfig.flags.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "tabs", "news", "view")
                    EventCache.putEvent(destination.id.toString(), data)
                    allTabs.forEach { if (it != destination.id.toString()) EventCache.finishEvent(it) }
                }
                if (AnalyticsConfig.flags.firebaseEnabled) {
                    AnalyticsHolder.firebaseAnalytics?.logEvent(
                        "tabs_view_news".replace(" ", "_"),
                        null,
                    )
                }
            }
            R.id.navigation_store -> {
                if (AnalyticsConfig.flags.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "tabs", "shop", "view")
                    EventCache.putEvent(destination.id.toString(), data)
                    allTabs.forEach { if (it != destination.id.toString()) EventCache.finishEvent(it) }
                }
                if (AnalyticsConfig.flags.firebaseEnabled) {
                    AnalyticsHolder.firebaseAnalytics?.logEvent(
                        "tabs_view_shop".replace(" ", "_"),
                        null,
                    )
                }
            }
            R.id.navigation_tv -> {
                if (AnalyticsConfig.flags.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "tabs", "video", "view")
                    EventCache.putEvent(destination.id.toString(), data)
                    allTabs.forEach { if (it != destination.id.toString()) EventCache.finishEvent(it) }
                }
                if (AnalyticsConfig.flags.firebaseEnabled) {
                    AnalyticsHolder.firebaseAnalytics?.logEvent(
                        "tabs_view_video".replace(" ", "_"),
                        null,
                    )
                }
            }
        }
        // The !! throws if the activity's adManager is still null when any destination change
        // arrives.
        val holder = activity.adManager!!
        val context = holder.context
        // The stored value is either the placeholder or the UTC epoch seconds written further
        // down.
        val lastShown = CartStorage.read(context, "lastIntertitial_shown")

        // "none_1@" marks that no interstitial has been shown yet
        val diff: Boolean = if (lastShown == "none_1@") true else {
            // Any other stored value is parsed as epoch seconds, and a null or non-numeric value
            // throws here; e.g. a stored 1000 lets the ad show again only once the current epoch
            // second exceeds 1000 + 86400.
            val lastDate = LocalDateTime.ofEpochSecond(lastShown!!.toLong(), 0, ZoneOffset.UTC)
            lastDate
                .plusHours(24)
                .isBefore(LocalDateTime.ofEpochSecond(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC), 0, ZoneOffset.UTC))
        }
        if (diff) {
            val interstitialAd = holder.interstitialAd
            // When no ad is loaded yet, the timestamp stays unchanged, so the next destination
            // change tries again.
            if (interstitialAd != null) {
                interstitialAd.show(activity)
                // Writing the show time here starts a new 24-hour window.
                CartStorage.write(context, "lastIntertitial_shown", LocalDateTime.now().toEpochSecond(ZoneOffset.UTC).toString())
            }
        }
    }
}
