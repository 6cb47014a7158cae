package app.feeds;

/**
 * Turns any failure into the fixed "feed_error" tag: the Throwable is ignored, and b_2.g gets the
 * tag and the sink unless e() returns true.
 */
public final class FeedErrorConsumer3 implements ic.d_2 {
    public final io.reactivex.m_2 emitter;

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        boolean disposed = sink.e();
        if (!disposed)
            androidx.collection.b_2.g("feed_error", sink);
    }

    public FeedErrorConsumer3(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }
}
