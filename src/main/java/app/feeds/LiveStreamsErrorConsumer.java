/*
 * Error consumer that passes the Throwable unchanged to c() on the emitter, but only while e() on
 * that emitter returns false.
 */
package app.feeds;

public final class LiveStreamsErrorConsumer implements ic.d_2 {

    public final io.reactivex.m_2 emitter;

    public LiveStreamsErrorConsumer(pc.d_2.a_2 emitter) {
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
