package app.cache;

public class DefaultThrottle extends TimedThrottle {
    /**
     * Passes a null Context, which the base only stores.
     */
    protected DefaultThrottle() {
        super(null);
    }
}
