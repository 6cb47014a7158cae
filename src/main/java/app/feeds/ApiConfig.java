/*
 * Extends LeagueFeedCache with a fixed API key string and a FeedAuthClient built from the same
 * context in the constructor.
 */
package app.feeds;

import android.content.Context;

import app.cache.LeagueFeedCache;
import app.feedauth.FeedAuthClient;

public final class ApiConfig extends LeagueFeedCache {
    public final String apiKey;
    public final FeedAuthClient authClient;

    public ApiConfig(Context context) {
        super(context);
        this.apiKey = "YOUR_API_KEY";
        this.authClient = new FeedAuthClient(context);
    }
}
