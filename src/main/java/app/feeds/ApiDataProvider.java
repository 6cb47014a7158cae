package app.feeds;

import android.content.Context;

import apiclient.ApiClient;
import app.session.AuthSession;
import cache.ProfileRepository;
import kotlin.Unit;

/**
 * Holds an API client; makes sure the shared auth session exists
 */
public final class ApiDataProvider extends ProfileRepository {

    public final ApiClient apiClient;

    public ApiDataProvider(Context context) {
        super(context);
        // Double-checked creation of the shared session. The inner check stops a second session
        // when another thread created one while this one waited for the lock.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        this.apiClient = new ApiClient(context);
    }
}
