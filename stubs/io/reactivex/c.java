// Stand-in for RxJava 2's io.reactivex.CompletableObserver under its R8 name: a() is onSubscribe.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public interface c extends CompletableObserver {
    void a(Disposable d);

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }
}
