package app.cache;

public abstract class BaseThrottle extends TimedThrottle {

    /**
     * Passes a null Context, which the base only stores.
     */
    protected BaseThrottle() {
        super(null);
    }
}
