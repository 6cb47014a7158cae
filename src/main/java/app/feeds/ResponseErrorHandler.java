/*
 * Turns the HTTP status in a tf.f0_2 response, read from its d field, into an outcome on the sink
 * unless e() returns true. A status of 200 does nothing. A 404 sends a Throwable with the message
 * "feed_error_404", and any other code sends "feed_error"; both error cases then call a. For
 * example, 500 gives "feed_error".
 */
package app.feeds;

import java.net.HttpURLConnection;

import app.net.ResponseHandler;

public final class ResponseErrorHandler implements ResponseHandler {
    public final io.reactivex.m_2 emitter;

    @Override
    public final void handle(tf.f0_2 event) {
        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        if (sink.e() != true) {
            int statusCode = event.d;
            switch (statusCode) {
                case HttpURLConnection.HTTP_OK:
                    break;

                case HttpURLConnection.HTTP_NOT_FOUND:
                    sink.c(new Throwable("feed_error_404"));
                    sink.a();
                    break;

                default:
                    sink.c(new Throwable("feed_error"));
                    sink.a();
                    break;
            }
        }
    }

    public ResponseErrorHandler(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }
}
