/*
 * Builds token and identifier requests against the auth API. migrateUser fills a user_migrate
 * grant body and passes it to requestAuthToken. requestAuthToken gets an ApiClient from getAuthApi
 * and creates an AuthApi with the caller's response handler. It then runs the token request on the
 * background scheduler with main-thread observation and pairs it with a SaveAuthTokenAction bound
 * to this repository. checkIdentifier uses the same client lookup but returns the lookup
 * observable as it comes.
 */
package app.sso;

import android.content.Context;

import io.reactivex.l_2;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.SSODatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

import pc.x_2;
import pc.y_2;

import app.auth.NetworkResponseHandler;
import app.cache.TimedThrottle;
import app.network4.ApiClient;
import app.network4.AuthApi;

import app.rx.AppSchedulers;

import subjects.CartSubject;

public class SsoRepository extends TimedThrottle {
    public final Context context;
    public final SSODatabase ssoDatabase;

    /**
     * Concurrent map keyed by string, so threads can read and insert subjects without an outer
     * lock.
     */
    public final ConcurrentHashMap<String, CartSubject<UserInfo>> userInfoCache = new ConcurrentHashMap<String, CartSubject<UserInfo>>();

    public SsoRepository(Context context) {
        super(context);
        this.context = context;
        ssoDatabase = SSODatabase.getInstance(context);

    }

    /**
     * Returns null when there is no client, no AuthApi or no token observable; otherwise it
     * returns the built pairing without subscribing to it.
     */
    public final x_2<AuthToken, AuthToken> requestAuthToken(final HashMap params,
                                 NetworkResponseHandler noteResponds
    ) {

        ApiClient authClient = getAuthApi();
        if (authClient != null) {
            AuthApi authApi = authClient.createService(noteResponds);
            if (authApi != null) {
                l_2<AuthToken> observable = authApi
                        .requestToken(params);
                if (observable != null) {

                    y_2 source = observable
                            .p(AppSchedulers.background)
                            .l(AppSchedulers.main);
                    SaveAuthTokenAction filterConfig = new SaveAuthTokenAction(this);
                    androidx.paging.c pass = new androidx.paging.c(5, (ne.l_2) filterConfig);
                    x_2 swallow = new x_2<>( source, pass);
                    return swallow;
                }
            }
        }

        return null;
    }

    // Requests a token for migrating an existing user with the given code
    public final x_2<AuthToken, AuthToken> migrateUser(final String provider, final String user, final String token, final boolean status,
                                    final NetworkResponseHandler networkResponseHandler) {
        // The parameters map to body keys by position, not by name: provider goes under email,
        // user under new_password, token under code and status under is_existing.
        final HashMap<String, Object> postBody = new HashMap<String, Object>();
        postBody.put("client_id", getClientId());
        postBody.put("grant_type", "user_migrate");
        postBody.put("code", token);
        postBody.put("email", provider);
        postBody.put("new_password", user);
        postBody.put("is_existing", status);

        return requestAuthToken(postBody, networkResponseHandler);

    }

    public String getClientId() {
        throw null;
    }

    public ApiClient getAuthApi() {
        throw null;
    }

    /**
     * Same null rules as requestAuthToken; the lookup observable is returned without any scheduler
     * set.
     */
    public final l_2 checkIdentifier(final String identifier, final String idType,
                                          final NetworkResponseHandler networkResponseHandler) {

        final HashMap<String, String> postBody = new HashMap<>();
        postBody.put("identifier_type", idType);
        postBody.put("identifier", identifier );
        ApiClient authClient = getAuthApi();
        if (authClient != null) {
            AuthApi authApi = authClient.createService(networkResponseHandler);
            if (authApi != null) {
                return authApi.lookupIdentifier(postBody);
            }
        }
        return null;
    }


public enum SsoProvider {
    Fensatro, SportAlliance, Azureb2c
}

}
