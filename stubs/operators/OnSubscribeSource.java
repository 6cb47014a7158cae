// Stand-in for RxJava 2's ObservableDoOnLifecycle (Observable.doOnSubscribe) under the name the app
// gives it (app.league's NotificationPreferencesSubmitter): the source, with onSubscribe called
// with the subscription's Disposable first.
package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnSubscribeSource<T> extends l_2<T> {
    private final ObservableSource<T> source;
    private final Function1<? super Disposable, Unit> onSubscribe;

    public OnSubscribeSource(ObservableSource<T> source, Function1<? super Disposable, Unit> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).doOnSubscribe(d -> onSubscribe.invoke(d)).subscribe(observer);
    }
}
