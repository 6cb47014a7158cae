package analytics

/**
 * Which analytics services the app reports to; one instance, AnalyticsConfig.flags, set at start.
 * ccaEnabled is the app's own event reporting (CCA, the Fensatro analytics): callers also name it
 * fensatroEnabled, eventsEnabled and isEnabled.
 */
class AnalyticsFlags {

    enum class AnalyticsFlag { Fensatro, Firebase, AppsFlyer }

    @JvmField
    var providers: List<AnalyticsFlag> = emptyList()

    @JvmField
    var ccaEnabled: Boolean = false

    @JvmField
    var firebaseEnabled: Boolean = false

    @JvmField
    var appsFlyerEnabled: Boolean = false

    var fensatroEnabled: Boolean
        get() = ccaEnabled
        set(value) { ccaEnabled = value }

    var eventsEnabled: Boolean
        get() = ccaEnabled
        set(value) { ccaEnabled = value }

    var isEnabled: Boolean
        get() = ccaEnabled
        set(value) { ccaEnabled = value }

    /**
     * Reports a screen view to each enabled service: the screen is named after its class without
     * "Activity" (LoginActivity is "login").
     */
    fun trackScreen(screen: android.app.Activity) {
        val label = screen.javaClass.simpleName.removeSuffix("Activity").lowercase()
        if (ccaEnabled) {
            val data = com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData()
            androidx.collection.a_2.f(data, "screens", label, "view")
            app.analytics.ReportStore.instance?.saveEvent(data)
        }
        if (firebaseEnabled) {
            app.firebase.AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_" + label, null)
        }
    }

    /**
     * Reports a link tapped in a news article's text: the CCA "events/news_article/link" event (the
     * URL, the link as written and its label) and Firebase's events_link_news_article, each while
     * its service is on.
     */
    fun logLinkClick(url: String, link: String?, label: String?) {
        if (ccaEnabled) {
            val data = com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData()
            androidx.collection.a_2.f(data, "events", "news_article", "link")
            data.identifier1 = url
            data.identifier2 = link
            data.identifier3 = label
            app.analytics.ReportStore.instance?.saveEvent(data)
        }
        if (firebaseEnabled) {
            val bundle = android.os.Bundle()
            bundle.putString("URL", url)
            app.firebase.AnalyticsHolder.firebaseAnalytics?.logEvent("events_link_news_article", bundle)
        }
    }

    /**
     * Reports that the user opened registration from the account screen: the CCA
     * "events/account/register" event and Firebase's events_register_account, each while its
     * service is on.
     */
    fun logRegisterStarted() {
        if (ccaEnabled) {
            val data = com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData()
            androidx.collection.a_2.f(data, "events", "account", "register")
            app.analytics.ReportStore.instance?.saveEvent(data)
        }
        if (firebaseEnabled) {
            app.firebase.AnalyticsHolder.firebaseAnalytics?.logEvent("events_register_account", null)
        }
    }

    /**
     * Reports that the user opened sign-in from the account screen: the CCA "events/account/login"
     * event and Firebase's events_login_account, each while its service is on.
     */
    fun logLoginStarted() {
        if (ccaEnabled) {
            val data = com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData()
            androidx.collection.a_2.f(data, "events", "account", "login")
            app.analytics.ReportStore.instance?.saveEvent(data)
        }
        if (firebaseEnabled) {
            app.firebase.AnalyticsHolder.firebaseAnalytics?.logEvent("events_login_account", null)
        }
    }
}
