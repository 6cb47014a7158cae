// Stand-in for RxJava 2's ObservablePublishAlt (io.reactivex.internal.operators.observable) under
// its R8 name; it hands on to Observable.publish().
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

/**
 * Every subscriber and connect call share one publish() ConnectableObservable created in the
 * constructor.
 */
public final class b0_2<T> extends ud.c<T> {
    private final ConnectableObservable<T> upstream;

    public b0_2(ObservableSource<T> source) {
        upstream = Observable.wrap(source).publish();
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        upstream.connect(connection);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
