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
}
