package app.feeds;

import app.cache.BaseThrottle;

/**
 * Holds only a shared instance slot. Its behaviour comes from BaseThrottle.
 */
public final class FeedSource3 extends BaseThrottle {
    public static FeedSource3 instance;
}
