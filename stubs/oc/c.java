// Stand-in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeFromCallable under its R8
// name, the return type of Maybe.fromCallable (io.reactivex.i_2.c); it hands on to
// Maybe.fromCallable. It is an app.reactive.ReactiveResult, the name the app's DAOs return.
package oc;

import app.reactive.ReactiveResult;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import java.util.concurrent.Callable;

public final class c<T> extends ReactiveResult<T> {
    private final Maybe<T> upstream;

    public c(Callable<? extends T> callable) {
        upstream = Maybe.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        upstream.subscribe(observer);
    }
}
