// Stand-in for RxJava 2's ObservableFromPublisher (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to Observable.fromPublisher.
package pc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.l_2;
import org.reactivestreams.Publisher;

public final class r_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public r_2(Publisher<? extends T> source) {
        upstream = Observable.fromPublisher(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
