// Stand-in for RxJava 2's io.reactivex.Observer under its R8 name: a() is onSubscribe, b() is
// onNext. An app class that implements it is a real Observer.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public interface p_2<T> extends Observer<T> {
    void a(Disposable d);

    void b(T t);

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }

    @Override
    default void onNext(T t) {
        b(t);
    }
}
