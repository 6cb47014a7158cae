// Stand-in for RxJava 2's ObservableDoOnEach (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to doOnNext, doOnError and doOnComplete (R8 dropped the
// onAfterTerminate argument, an empty action).
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.l_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class h_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public h_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        upstream = Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
