package app.cache;

import android.content.Context;

/**
 * Throttle holding the cache keys for lineup predictions, as ScorePredictionCache does for score
 * predictions.
 */
public class PredictionCache extends TimedThrottle {

    public final String cacheKey;
    public final String listCacheKey;

    public PredictionCache(Context context) {
        super(context);

        // One key prefix for a single match's prediction and one for the list.
        cacheKey = "lineupPrediction";
        listCacheKey = "lineupPrediction_list";
    }
}
