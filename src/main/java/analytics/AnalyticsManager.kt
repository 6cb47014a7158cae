package analytics

import android.os.Bundle

import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder

/**
 * The main screen's analytics events: a video opened from the video lists and a link opened from
 * the menu. Each goes to Firebase only while Firebase reporting is on.
 */
object AnalyticsManager {

    @JvmStatic
    fun trackVideo(sectionId: String?, entryId: String?, title: String?) {
        if (!AnalyticsConfig.flags.firebaseEnabled) return
        val bundle = Bundle()
        bundle.putString("section_id", sectionId)
        bundle.putString("entry_id", entryId)
        bundle.putString("title", title)
        AnalyticsHolder.firebaseAnalytics?.logEvent("events_video_play", bundle)
    }

    @JvmStatic
    fun trackLinkOpened(url: String) {
        if (!AnalyticsConfig.flags.firebaseEnabled) return
        val bundle = Bundle()
        bundle.putString("URL", url)
        AnalyticsHolder.firebaseAnalytics?.logEvent("events_link_menu", bundle)
    }
}
