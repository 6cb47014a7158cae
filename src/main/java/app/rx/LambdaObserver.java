/*
 * Wraps a downstream observer: it runs onSubscribe when a Disposable arrives and onDispose when it
 * is disposed, and passes values and terminal events straight through. The upstream field also
 * serves as the state. Once it holds DISPOSED, dispose and onComplete do nothing, and onError
 * reports to RxPlugins instead of downstream.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import functions.ActionCallback;
import functions.ConsumerCallback;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.p_2;
import plugins.RxPlugins;

public final class LambdaObserver<T> implements p_2<T>, Disposable {

    public final p_2<? super T> downstream;

    public final ConsumerCallback<? super Disposable> onSubscribe;

    public final ActionCallback onDispose;

    public Disposable upstream;

    public LambdaObserver(p_2<? super T> downstream, ConsumerCallback<? super Disposable> onSubscribe, ActionCallback onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void a(Disposable d) {
        p_2<? super T> actual = downstream;
        // If onSubscribe throws, the Disposable is disposed and upstream becomes DISPOSED.
        // Downstream then gets an EmptyDisposable followed by the error, so it still sees a
        // subscription before the error.
        try {
            onSubscribe.accept(d);
        } catch (Throwable ex) {
            com.bumptech.glide.request.target.g_2.m(ex);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            actual.a(EmptyDisposable.INSTANCE);
            actual.onError(ex);
            return;
        }
        // This check runs after onSubscribe, so a second Disposable still reaches onSubscribe
        // before validate refuses it.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            actual.a(this);
        }
    }

    @Override
    public void b(T value) {
        downstream.b(value);
    }

    @Override
    public void dispose() {
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            // DISPOSED is set before onDispose runs, so a repeated dispose call does nothing.
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable ex) {
                com.bumptech.glide.request.target.g_2.m(ex);
                RxPlugins.onError(ex);
            }
            // The saved upstream is disposed even when onDispose throws.
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Before a has run, upstream is null, so this call needs a prior subscription.
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        } else {
            RxPlugins.onError(e);
        }
    }
}
