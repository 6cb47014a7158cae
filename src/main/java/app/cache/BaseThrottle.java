package app.cache;

import android.content.Context;

public abstract class BaseThrottle extends TimedThrottle {

    /**
     * Passes a null Context, which the base only stores.
     */
    protected BaseThrottle() {
        super(null);
    }

    /** DataManager's form: the context is stored like TimedThrottle's. */
    protected BaseThrottle(Context context) {
        super(context);
    }
}
