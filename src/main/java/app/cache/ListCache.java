/*
 * Fixes one cache key string for each kind of list when the object is built, on top of the timing
 * state inherited from TimedThrottle.
 */
package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache key for one kind of list.
 */
public class ListCache extends TimedThrottle {

    public final String cacheKey;

    public ListCache(Context context, int type) {
        super(context);

        // Type 1 selects the season stats key and 2 the video feed key. Any other value, including
        // 0 or a negative number, falls to the commentary key.
        switch (type) {
            case 1:
                cacheKey = "season_stats_list";
                break;
            case 2:
                cacheKey = "video_list_feed";
                break;
            default:
                cacheKey = "event_commentary_list";
        }
    }
}
