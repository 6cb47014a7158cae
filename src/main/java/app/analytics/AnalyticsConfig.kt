package app.analytics

import analytics.AnalyticsFlags

/**
 * Holds the app's one AnalyticsFlags. Callers name it flags, current, settings, shop, config,
 * analyticsFlags and tracker: all are the same instance.
 */
object AnalyticsConfig {
    @JvmField
    val flags: AnalyticsFlags = AnalyticsFlags()

    @JvmField
    val current: AnalyticsFlags = flags

    @JvmField
    val settings: AnalyticsFlags = flags

    @JvmField
    val shop: AnalyticsFlags = flags

    @JvmField
    val config: AnalyticsFlags = flags

    @JvmField
    val analyticsFlags: AnalyticsFlags = flags

    @JvmField
    val tracker: AnalyticsFlags = flags

    /** The sign-in flow's error log. */
    @JvmField
    val logger = app.logging.ErrorLogger
}
