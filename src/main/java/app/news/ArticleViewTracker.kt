package app.news

import android.os.Bundle
import app.analytics.AnalyticsConfig
import app.analytics.ReportingListener
import app.firebase.AnalyticsHolder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import java.util.UUID

/**
 * The article and story screens' view event: a CCA "content/news_article/view" event (article id,
 * path, category) reported through the screen, and a Firebase event, each while its flag is on.
 */
object ArticleViewTracker {
    @JvmStatic
    fun trackArticle(nid: String?, path: String?, category: String?, screen: ReportingListener) {
        val flags = AnalyticsConfig.flags
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "content", "news_article", "view")
            nid?.let { data.identifier1 = it }
            path?.let { data.identifier2 = it }
            category?.let { data.identifier3 = it }
            screen.reportEvent(UUID.randomUUID().toString(), data)
        }
        if (flags.firebaseEnabled) {
            val bundle = Bundle()
            nid?.let { bundle.putString("ID", it) }
            path?.let { bundle.putString("Path", it) }
            category?.let { bundle.putString("Category", it) }
            AnalyticsHolder.firebaseAnalytics?.logEvent("content_view_news_article", bundle)
        }
    }
}
