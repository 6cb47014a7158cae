// Stand-in for RxJava 2's ObservableSubscribeOn (io.reactivex.internal.operators.observable) under
// its R8 name; it hands on to Observable.subscribeOn.
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.l_2;

public final class j0_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public j0_2(ObservableSource<T> source, Scheduler scheduler) {
        upstream = Observable.wrap(source).subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
