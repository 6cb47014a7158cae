package app.feeds;

import android.content.Context;

import app.network4.ApiClient;
import app.platform.PlatformApiClient;
import app.sso.SsoRepository;

/**
 * SsoRepository whose auth API is a PlatformApiClient and whose client id is the fixed string
 * "android".
 */
public final class PlatformModule extends SsoRepository {
    public static volatile PlatformModule instance;
    public final String platformName;
    public final PlatformApiClient platformStore;

    public PlatformModule(Context context) {
        super(context);
        this.platformName = "android";
        this.platformStore = new PlatformApiClient();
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
