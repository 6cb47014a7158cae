/*
 * Does the same as ErrorForwarder: the Throwable goes unchanged to the sink's c method unless the
 * sink's e() returns true.
 */
package app.feeds;

public final class ErrorPropagator implements ic.d_2 {
    public final io.reactivex.m_2 emitter;

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        boolean disposed = sink.e();
        if (!disposed)
            sink.c(error);
    }

    public ErrorPropagator(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }
}
