// Stand-in for RxJava 2's io.reactivex.Single under its R8 name: b() is subscribeActual, and a()
// (SingleSource.subscribe) subscribes. It is a real Single.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public abstract class r_2<T> extends Single<T> implements v_2<T> {
    protected abstract void b(t_2<? super T> observer);

    @Override
    public final void a(t_2<? super T> observer) {
        subscribe(observer);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        if (observer instanceof t_2) {
            b((t_2<? super T>) observer);
            return;
        }
        b(new t_2<T>() {
            @Override
            public void a(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
