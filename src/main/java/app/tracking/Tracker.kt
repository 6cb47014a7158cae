package app.tracking

/**
 * The listener that analytics.TrackerModule is initialised with and hands out as its tracker.
 */
interface Tracker
