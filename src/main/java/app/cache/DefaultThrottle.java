package app.cache;

import android.content.Context;

public class DefaultThrottle extends TimedThrottle {
    /**
     * Passes a null Context, which the base only stores.
     */
    protected DefaultThrottle() {
        super(null);
    }

    /** NewsFeedManager's form: the context is stored like TimedThrottle's. */
    protected DefaultThrottle(Context context) {
        super(context);
    }
}
