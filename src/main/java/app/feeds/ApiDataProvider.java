/*
 * Creates the shared AuthSession on first use, then gives each instance its own FensaTroApiClient
 * built from the same context, on top of FensaTroProfileRepository's setup.
 */
package app.feeds;

import android.content.Context;

import app.fensatro.client.FensaTroApiClient;
import app.session.AuthSession;
import app.cache.FensaTroProfileRepository;
import kotlin.Unit;

/**
 * Holds an API client; makes sure the shared auth session exists
 */
public final class ApiDataProvider extends FensaTroProfileRepository {

    public final FensaTroApiClient apiClient;

    public ApiDataProvider(Context context) {
        super(context);
        // Double-checked under a lock on AuthSession.class, so racing constructors create one
        // session and later ones reuse it.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        this.apiClient = new FensaTroApiClient(context);
    }
}
