// Stand-in for RxJava 2's io.reactivex.internal.observers.ConsumerSingleObserver under its R8
// name: the constructor takes onSuccess and onError. The real class is final, so it wraps one; it
// is a t_2 SingleObserver and a Disposable.
package mc;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.t_2;

public final class d_2<T> implements t_2<T>, Disposable {
    private final ConsumerSingleObserver<T> observer;

    public d_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void a(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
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
