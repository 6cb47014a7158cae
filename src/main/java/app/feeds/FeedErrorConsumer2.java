/*
 * Error consumer that ignores the Throwable and, unless e() on the emitter returns true, passes
 * the string "feed_error" and the emitter to androidx.collection.b_2.g.
 */
package app.feeds;

public final class FeedErrorConsumer2 implements ic.d_2 {

    public final io.reactivex.m_2 emitter;

    public FeedErrorConsumer2(pc.d_2.a_2 emitter) {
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
