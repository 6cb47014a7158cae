package analytics

/**
 * Which analytics services the app reports to; one instance, AnalyticsConfig.flags, set at start.
 * ccaEnabled is the app's own event reporting (CCA, the Fensatro analytics): callers also name it
 * fensatroEnabled and eventsEnabled.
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
}
