package app.cache;

import android.content.Context;

/**
 * Throttle holding the merchandise cache key, the hash of the feed last shown and the load state.
 */
public class MerchandiseCache extends TimedThrottle {

    public final String cacheKey = "merchandise";
    /** Guards latestHash. */
    public final Object hashLock = new Object();
    public Integer latestHash = 0;
    /** Guards loadState; state 1 loads even when no refresh is due. */
    public final Object lock = new Object();
    public Integer loadState = 1;

    public MerchandiseCache(Context context) {
        super(context);
    }

    /** True, and key marked acquired, once the default 12 seconds have passed since key's last fetch. */
    public final boolean isNeedsUpdate(String key) {
        return tryAcquireDefault(key);
    }

    /** Offline: key is released, so the next connected call fetches at once. */
    public final void handleOffline(String key) {
        releaseAcquired(key);
    }
}
