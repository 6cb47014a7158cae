/*
 * On any error, calls b_2.g with the "feed_error" string and the callback, but only while the
 * callback's e() check returns false.
 */
package app.feeds;

import functions.ConsumerCallback;
import callbacks.Callbacks;

public final class FeedErrorConsumer4 implements ConsumerCallback<Throwable> {
    public final io.reactivex.m_2 emitter;

    public FeedErrorConsumer4(io.reactivex.m_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        final Callbacks.Callback callback = (Callbacks.Callback) emitter;
        if (!callback.e()) {
            androidx.collection.b_2.g("feed_error", callback);
        }
    }
}
