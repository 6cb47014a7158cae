// Stand-in for RxJava 2's io.reactivex.internal.observers.LambdaObserver under its R8 name: the
// constructor takes onNext, onError and onComplete (R8 dropped onSubscribe, always
// Functions.emptyConsumer()). The real class is final, so it wraps one; it is a p_2 Observer and a
// Disposable.
package mc;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.p_2;

public final class h_2<T> implements p_2<T>, Disposable {
    private final LambdaObserver<T> observer;

    public h_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    @Override
    public void a(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void b(T value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
