// Stand-in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeMap under its R8 name; it
// hands on to Maybe.map.
package oc;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.i_2;

public final class d_2<T, R> extends i_2<R> {
    private final Maybe<R> upstream;

    public d_2(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        upstream = Maybe.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        upstream.subscribe(observer);
    }
}
