/*
 * Holds analytics settings; the default constructor disables the provider and leaves the account
 * code, device id and event list empty.
 */
package app.analytics3;

import java.util.ArrayList;

import app.model.AnalyticsProvider;

public final class AnalyticsConfig {
    public String accountCode;
    public final String deviceId;
    public final ArrayList<AnalyticsEvent> events;
    public AnalyticsProvider provider;

    public AnalyticsConfig() {
        this.provider = AnalyticsProvider.DISABLED;
        this.accountCode = "";
        this.deviceId = "";
        this.events = new ArrayList<>();
    }

    public AnalyticsConfig(String str) {
        // Chains to the default setup so the final fields get values before the provider and
        // account code change.
        this();
        this.provider = AnalyticsProvider.YOUBORA;
        this.accountCode = str;
    }
}
