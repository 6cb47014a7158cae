package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache key for poll resources.
 */
@Deprecated
public class PollCache extends TimedThrottle {

    /**
     * Fixed key, shared by every instance.
     */
    public final String cacheKey = "polls";

    public PollCache(Context context){
        super(context);
    }
}
