// Stand-in for RxJava 2's ObservableElementAtMaybe (io.reactivex.internal.operators.observable)
// under its R8 name; with the index 0 that R8 dropped it is Observable.firstElement(), a Maybe.
package pc;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.i_2;

public final class k_2<T> extends i_2<T> {
    private final Maybe<T> upstream;

    public k_2(ObservableSource<T> source) {
        upstream = Observable.wrap(source).firstElement();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        upstream.subscribe(observer);
    }
}
