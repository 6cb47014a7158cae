// Stand-in for RxJava 2's io.reactivex.Maybe under its R8 name: static c() is fromCallable (it
// returns oc.c, MaybeFromCallable), f() is subscribeOn, d() is observeOn, g() is toObservable and
// a() is subscribe(MaybeObserver). It is a real Maybe.
package io.reactivex;

import java.util.concurrent.Callable;
import oc.c;

public abstract class i_2<T> extends Maybe<T> {
    public static <T> c<T> c(Callable<? extends T> callable) {
        return new c<>(callable);
    }

    public final i_2<T> f(Scheduler scheduler) {
        return wrapSource(subscribeOn(scheduler));
    }

    public final i_2<T> d(Scheduler scheduler) {
        return wrapSource(observeOn(scheduler));
    }

    public final l_2<T> g() {
        return l_2.wrapSource(toObservable());
    }

    public final void a(MaybeObserver<? super T> observer) {
        subscribe(observer);
    }

    /** A real Maybe as an i_2. */
    public static <T> i_2<T> wrapSource(MaybeSource<T> source) {
        return new i_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
