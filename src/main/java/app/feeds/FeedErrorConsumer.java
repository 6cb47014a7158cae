/*
 * Forwards a failed feed request's Throwable to the emitter's c, skipping it when the emitter's e
 * returns true.
 */
package app.feeds;

import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

public final class FeedErrorConsumer implements ConsumerCallback {

    public final io.reactivex.m_2 observer;

    public FeedErrorConsumer(CreatedObservable.Emitter observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object data) throws Exception {
        Throwable err = (Throwable) data;
        CreatedObservable.Emitter callback = (CreatedObservable.Emitter) this.observer;

        // Without this check the error would reach c even after e reports true.
        if (!callback.e()) {
            callback.c(err);
        }
    }
}
