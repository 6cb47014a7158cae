/*
 * Consumer that casts its argument to Throwable, then ignores it and calls a() on the stored
 * emitter.
 */
package app.feeds;

public final class CompleteConsumer implements ic.d_2 {
    public final io.reactivex.m_2 emitter;

    public CompleteConsumer(pc.d_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable t = (Throwable) o;
        ((pc.d_2.a_2) emitter).a();
    }
}
