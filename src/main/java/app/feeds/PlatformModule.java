/*
 * Supplies SsoRepository with an ApiClient built from AppEnvironment.apiHost for the given context
 * and with the fixed client id "android"; each getter returns the value set once in the
 * constructor.
 */
package app.feeds;

import android.content.Context;

import app.network4.ApiClient;
import app.environment.AppEnvironment;
import app.sso.SsoRepository;

public final class PlatformModule extends SsoRepository {
    public static volatile PlatformModule instance;
    public final String platformName;
    public final ApiClient platformStore;

    public PlatformModule(Context context) {
        super(context);
        this.platformName = "android";
        this.platformStore = new ApiClient(AppEnvironment.apiHost(context));
    }

    @Override
    public final ApiClient getAuthApi() {
        return platformStore;
    }

    @Override
    public final String getClientId() {
        return platformName;
    }
}
