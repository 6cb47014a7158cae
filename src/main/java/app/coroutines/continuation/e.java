/*
 * Declares an element type that turns a d_2 continuation into an intercepted one and later
 * releases it, with a_2.a as its single shared key.
 */
package app.coroutines.continuation;

public interface e extends f_2.b_2 {
    int x = begin$x();

    static int begin$x() {
        return 0;
    }

    <T> d_2<T> interceptContinuation(d_2<? super T> continuation);

    void releaseInterceptedContinuation(d_2<?> continuation);

    // Shared key instance for this element type
    final class a_2 implements f_2.c<e> {
        public static final e.a_2 a = new e.a_2();
    }
}
