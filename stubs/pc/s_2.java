// Stand-in for RxJava 2's ObservableHide (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to Observable.hide.
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.l_2;

public final class s_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public s_2(ObservableSource<T> source) {
        upstream = Observable.wrap(source).hide();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
