// Stand-in for RxJava 2's ObservableDistinctUntilChanged (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to Observable.distinctUntilChanged(comparer) (R8 dropped the
// identity keySelector argument).
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.l_2;
import io.reactivex.functions.BiPredicate;

public final class f_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public f_2(ObservableSource<T> source, BiPredicate<? super T, ? super T> comparer) {
        upstream = Observable.wrap(source).distinctUntilChanged(comparer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
