package app.feeds;

import app.net.ResponseHandler;

/**
 * Implements both ic.d_2 and ResponseHandler with bodies that take their argument and do nothing
 * with it.
 */
public final class NoOpErrorConsumer implements ic.d_2, ResponseHandler {
    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
    }

    @Override
    public void handle(tf.f0_2 event) {
    }
}
