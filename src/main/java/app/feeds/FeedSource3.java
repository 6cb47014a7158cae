package app.feeds;

import android.content.Context;

import app.cache.BaseThrottle;

/**
 * Holds only a shared instance slot. Its behaviour comes from BaseThrottle.
 */
public final class FeedSource3 extends BaseThrottle {
    public static FeedSource3 instance;

    /** The video session's source (ConnectedFeedSubscriber) checks the connection with this context. */
    public FeedSource3(Context context) {
        super(context);
    }
}
