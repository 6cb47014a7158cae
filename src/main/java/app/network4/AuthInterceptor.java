/*
 * Adds JSON Accept and Content-Type headers and a fixed User-Agent to each outgoing request. When
 * the owning ApiClient has both a non-empty username and password, it also adds the encoded
 * credentials in a custom header. The request then goes down the chain, and the response goes to
 * the optional handler before it is returned unchanged.
 */
package app.network4;

import java.io.IOException;

import app.net.ResponseHandler;

import chain.InterceptorChain;

import http.FeedEvent;
import http.Interceptor;
import http.Request;

public final class AuthInterceptor implements Interceptor {

    public final ApiClient apiClient;
    public final String authorization;
    public final ResponseHandler callback;

    public AuthInterceptor(ApiClient apiClient2, String str, ResponseHandler responseCallback2) {
        this.apiClient = apiClient2;
        this.authorization = str;
        this.callback = responseCallback2;
    }

    @Override
    public final FeedEvent intercept(InterceptorChain chain) throws IOException {
        ApiClient apiClient = this.apiClient;
        Request.Builder addHeader = null;
        // Checked against the client's current fields on every request. For example, username "a"
        // with password "" leaves addHeader null, so the fallback below builds the request without
        // credentials.
        if (!apiClient.username.isEmpty()) {
            if (!apiClient.password.isEmpty()) {
                Request.Builder newBuilder = new Request.Builder(chain.request);
                newBuilder.addHeader("Accept", "application/json");
                newBuilder.addHeader("Content-Type", "application/json");
                newBuilder.addHeader("User-Agent", "Android-Agent");
                // The header carries the encoded credentials without the "Basic " prefix
                String StringExclude = authorization.replace("Basic ", "");
                newBuilder.addHeader("X-Dev-Orchestrator-Authorization", StringExclude);
                addHeader = newBuilder;
            }
        }
        // Fallback when either credential is empty: it sets the same three headers and no
        // authorization header.
        if (addHeader == null) {
            addHeader = new Request.Builder(chain.request);
            addHeader.addHeader("Accept", "application/json");
            addHeader.addHeader("Content-Type", "application/json");
            addHeader.addHeader("User-Agent", "Android-Agent");
        }
        // Proceeds with the rebuilt request; the original chain request itself is not modified.
        FeedEvent response = chain.proceed(addHeader.build());
        // The handler runs on the calling thread before the response is returned, and a null
        // handler is skipped.
        if (this.callback != null) {
            this.callback.handle(response);
        }
        return response;
    }
}
