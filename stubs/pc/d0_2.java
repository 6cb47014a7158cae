// Stand-in for RxJava 2's ObservableRefCount (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to ConnectableObservable.refCount.
package pc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.l_2;
import io.reactivex.observables.ConnectableObservable;

public final class d0_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public d0_2(ConnectableObservable<T> source) {
        upstream = source.refCount();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
