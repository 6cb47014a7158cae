// Stand-in for RxJava 2's ObservableReplay (io.reactivex.internal.operators.observable) under its
// R8 name, built the way ObservableReplay.create(source, 1) builds it: f_2 is ReplayBufferSupplier
// (its bufferSize 1 dropped by R8), h_2 is ReplaySource. It hands on to Observable.replay(1), so
// the ReplaySource, connection holder and buffer supplier are only carried.
package pc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;
import java.util.concurrent.atomic.AtomicReference;

public final class f0_2<T> extends ud.c<T> {
    private final ConnectableObservable<T> upstream;

    public f0_2(h_2<T> onSubscribe, ObservableSource<T> source, AtomicReference<?> current, f_2<T> bufferFactory) {
        upstream = Observable.wrap(source).replay(1);
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        upstream.connect(connection);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }

    public static final class f_2<T> {
    }

    public static final class h_2<T> {
        public h_2(AtomicReference<?> current, f_2<T> bufferFactory) {
        }
    }
}
