/*
 * Holds two fixed cache keys, one for a single score prediction and one for the prediction list,
 * plus the timing state from TimedThrottle.
 */
package app.cache;

import android.content.Context;

public class ScorePredictionCache extends TimedThrottle {

    public final String cacheKey;
    public final String listCacheKey;

    public ScorePredictionCache(Context context) {
        super(context);

        cacheKey = "scorePrediction";
        listCacheKey = "scorePrediction_list";
    }
}
