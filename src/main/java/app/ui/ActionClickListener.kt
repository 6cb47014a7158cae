/*
 * Handles a click on either a merchandise promo link or a news text link, with id picking the
 * branch. The promo branch records the deep link with UtmTracker, then reports the click to the
 * CCA report store and to Firebase Analytics, each only when its flag in AnalyticsConfig.flags is
 * on. The text-link branch forwards the link to the renderer's feed listener and logs it.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.analytics.ReportStore
import app.analytics.AnalyticsConfig
import app.events.EventCache
import app.firebase.AnalyticsHolder
import app.tracking.UtmTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldPromoItem

/**
 * The id must match the types passed in: 0 expects a ContextHolder view and FieldPromoItem data,
 * and any other value expects a NewsContentRenderer and a String, or the casts throw.
 */
internal class ActionClickListener(
    val view: Any,
    val deepLink: String,
    val data: Any,
    val id: Int
): View.OnClickListener {
    override fun onClick(p0: View?) {
        // id selects which of the two click actions this listener performs
        when(id) {
            0 -> {
                (view as ContextHolder).run {
                    val item = data as FieldPromoItem
                    UtmTracker(context).trackLink(deepLink)
                    AnalyticsConfig.flags.let { analytics ->
                        val id = item.id.toString()

                        if (analytics.ccaEnabled) {
                            CcaEventData().also {
                                it.category = "events"
                                it.label = "shop"
                                it.action = "merchandise_link"
                                it.identifier1 = id
                                it.identifier2 = deepLink

                                val eventCache = EventCache.eventCache
                                // Nothing is saved when ReportStore.instance is null.
                                ReportStore.instance?.saveEvent(it)
                            }
                        }

                        if (analytics.firebaseEnabled) {
                            val bundle = Bundle()
                            bundle.apply {
                                putString("Promo ID", id)
                                putString("URL", deepLink)
                            }

                            AnalyticsHolder.firebaseAnalytics?.logEvent("events_merchandise_link_shop", bundle)
                        }
                    }
                }
            }
            else -> {
                (view as NewsContentRenderer).run {
                    val text = data as String
                    feedListener?.let {
                        // An empty link produces neither the action nor the log entry.
                        if (deepLink.isNotEmpty()) {
                            it.onAction(4, deepLink)
                            AnalyticsConfig.flags.logLinkClick(deepLink, deepLink, text)
                        }
                    }
                }
            }
        }
    }
}
