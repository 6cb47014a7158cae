// Stand-in for RxJava 2's ObservableFilter (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to Observable.filter.
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.l_2;
import io.reactivex.functions.Predicate;

public final class n_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public n_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        upstream = Observable.wrap(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
