/*
 * Holds settings for session update requests: by default a GET to a fixed SessionUpdate URL with
 * headers from e0_2.a and a two-minute timeout, while the sequence numbers, session key and title
 * start null.
 */
package app.analytics3;

import android.util.Log;

import java.util.Locale;
import java.util.Map;

import app.model.HttpMethod;
import zd.e0_2;

public final class SessionConfig {
    public String sessionUpdateUrl;
    public HttpMethod httpMethod;
    public Map<String, String> headers;
    public Integer sequenceNumber;
    public String sessionKey;
    public final long timeoutMillis;
    public Integer lastSequence;
    public String mediaTitle;


    public SessionConfig() {
        String simpleName = SessionConfig.class.getSimpleName();
        if (simpleName.length() > 23) {
            // A tag longer than 23 characters becomes its first 20 characters, an underscore and
            // two hex digits from the low byte of its hash, which makes 20 + 1 + 2 = 23.
            String format = String.format(Locale.ENGLISH, "%s_%02x", simpleName.substring(0, 20), Integer.valueOf(simpleName.hashCode() & 255));
            Log.w("PKLog", "Log tag too long; shortening '" + simpleName + "' to '" + format + "'");
        }
        this.sessionUpdateUrl = "http://stats.mp.example/SessionUpdate";
        this.httpMethod = HttpMethod.GET;
        this.headers = e0_2.a;
        this.timeoutMillis = 120000L;
    }
}
