/*
 * Passes the incoming Throwable to c() on the emitter and skips this when e() returns true.
 * MatchDetailSource pairs it with FeedConsumer.
 */
package app.feeds;

public final class MatchErrorConsumer implements ic.d_2 {

    public final io.reactivex.m_2 emitter;

    public MatchErrorConsumer(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable t = (Throwable) o;
        pc.d_2.a_2 emitter = (pc.d_2.a_2) this.emitter;
        if (!emitter.e()) {
            emitter.c(t);
        }
    }
}
