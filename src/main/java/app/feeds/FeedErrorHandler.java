/*
 * Reacts to a failed feed request by passing the key "feed_error" and the emitter to
 * androidx.collection.b_2.g, only while the emitter's e returns false.
 */
package app.feeds;

import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

public final class FeedErrorHandler implements ConsumerCallback {

    public final io.reactivex.m_2 observer;

    public FeedErrorHandler(CreatedObservable.Emitter observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object data) throws Exception {
        Throwable e = (Throwable) data;
        CreatedObservable.Emitter callback = (CreatedObservable.Emitter) this.observer;

        if (!callback.e()) androidx.collection.b_2.g("feed_error", callback);
    }
}
