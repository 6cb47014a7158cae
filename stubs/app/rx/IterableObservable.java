// Stand-in for RxJava 2's ObservableFromIterable (io.reactivex.internal.operators.observable) under
// the name the app gives it: it hands on to Observable.fromIterable, and as an l_2 its i(mapper,
// delayErrors) is flatMap over the items.
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.l_2;

public final class IterableObservable<T> extends l_2<T> {
    private final Observable<T> upstream;

    public IterableObservable(Iterable<? extends T> items) {
        upstream = Observable.fromIterable(items);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
