// Stand-in for the video SDK's analytics event entry (AMG PlayKit; no registry serves it): one custom
// value (name and value) of the player's analytics configuration (app.analytics3.AnalyticsConfig).
package app.analytics3;

public final class AnalyticsEvent {
    public final String name;
    public final String value;

    public AnalyticsEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
