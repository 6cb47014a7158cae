/*
 * Same steps as FeedErrorConsumer2: the Throwable is cast and dropped, and "feed_error" goes to
 * b_2.g together with the emitter only while e() returns false.
 */
package app.feeds;

public final class FeedErrorLogger implements ic.d_2 {

    public final io.reactivex.m_2 emitter;

    public FeedErrorLogger(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable t = (Throwable) o;
        pc.d_2.a_2 emitter = (pc.d_2.a_2) this.emitter;
        if (!emitter.e()) {
            androidx.collection.b_2.g("feed_error", emitter);
        }
    }
}
