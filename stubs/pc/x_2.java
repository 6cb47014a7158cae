// Stand-in for RxJava 2's ObservableMap (io.reactivex.internal.operators.observable), i.e.
// source.map(mapper), under its R8 name.
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.l_2;

/**
 * Subscribers get Observable.map of the wrapped source, built once per instance.
 */
public final class x_2<T, U> extends l_2<U> {
    private final Observable<U> upstream;

    public x_2(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        upstream = Observable.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        upstream.subscribe(observer);
    }
}
