package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache key for timeline resources.
 */
public class TimelineCache extends TimedThrottle {

    public final String cacheKey;

    public TimelineCache(Context c){
        super(c);

        // Single fixed key, with no type argument.
        cacheKey = "event_timeline_list";
    }
}
