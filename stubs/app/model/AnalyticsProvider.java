// Stand-in for the video SDK's analytics service choice (AMG PlayKit; no registry serves it): which
// analytics the player's analytics configuration (app.analytics3.AnalyticsConfig) reports to.
package app.model;

public enum AnalyticsProvider {
    DISABLED,
    YOUBORA,
    AMGANALYTICS
}
