/*
 * Forwards an error to the wrapped Callbacks.Callback through c, but only while its e() check
 * returns false; otherwise the error is dropped.
 */
package app.feeds;

import functions.ConsumerCallback;
import callbacks.Callbacks;

public final class EmitterErrorConsumer implements ConsumerCallback<Throwable> {
    public final io.reactivex.m_2 emitter;

    public EmitterErrorConsumer(Callbacks.Callback emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        final Callbacks.Callback callback = (Callbacks.Callback) emitter;
        if (!callback.e()) {
            callback.c(throwable);
        }
    }
}
