package app.tracking

/**
 * A part registered with analytics.TrackerModule.
 */
interface TrackerComponent
