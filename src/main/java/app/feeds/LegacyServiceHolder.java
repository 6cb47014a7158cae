/*
 * Subclass of StatsFeedCache with a static instance slot; the protected constructor passes a null
 * context to the superclass.
 */
package app.feeds;

import app.cache.StatsFeedCache;

public final class LegacyServiceHolder extends StatsFeedCache {
    public static LegacyServiceHolder instance;

    protected LegacyServiceHolder() {
        super(null);
    }

    public LegacyServiceHolder(android.content.Context context) {
        super(context);
    }
}
