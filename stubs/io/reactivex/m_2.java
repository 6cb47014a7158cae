// Stand-in for RxJava 2's io.reactivex.ObservableEmitter under its R8 name: a() is onComplete,
// b() is onNext, c() is onError, e() is isDisposed. It is a real ObservableEmitter, so callers may
// also use the real names.
package io.reactivex;

public interface m_2<T> extends ObservableEmitter<T> {
    default void a() {
        onComplete();
    }

    default void b(T value) {
        onNext(value);
    }

    default void c(Throwable error) {
        onError(error);
    }

    default boolean e() {
        return isDisposed();
    }
}
