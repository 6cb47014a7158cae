/*
 * Fixes the cache key for a picker resource when the object is built, with the timing state
 * inherited from TimedThrottle.
 */
package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache key for picker resources.
 */
public class PickerCache extends TimedThrottle {

    public final String cacheKey;

    /**
     * The context-only constructor always uses the quiz list key.
     */
    public PickerCache(Context context) {
        super(context);
        cacheKey = "quiz_list";
    }

    public PickerCache(Context context, int type) {
        super(context);

        // Type 1 selects the single fixture key. Every other value selects the event timeline
        // picker key.
        switch (type) {
            case 1:
                cacheKey = "singlefixture";
                break;
            default:
                cacheKey = "event_timeline_picker_list";
        }
    }
}
