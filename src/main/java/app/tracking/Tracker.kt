package app.tracking

/**
 * The listener that analytics.TrackerModule is initialised with and hands out as its tracker.
 */
interface Tracker {
    /** The environment the app reports to; LoggerConfig turns logging off in PRODUCTION. */
    fun currentEnvironment(): appconfig.Environment
}
