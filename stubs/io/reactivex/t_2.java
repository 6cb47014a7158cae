// Stand-in for RxJava 2's io.reactivex.SingleObserver under its R8 name: a() is onSubscribe.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public interface t_2<T> extends SingleObserver<T> {
    void a(Disposable d);

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }
}
