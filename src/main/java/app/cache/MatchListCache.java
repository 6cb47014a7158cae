package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache key for the match lists by day (MatchListRepository passes type 0).
 */
public class MatchListCache extends TimedThrottle {

    public final String cacheKey;

    public MatchListCache(Context context, int type) {
        super(context);
        cacheKey = "match_list";
    }
}
