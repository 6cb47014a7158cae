/*
 * Completable observer whose own AtomicReference slot holds the upstream Disposable. Completion
 * marks the slot DISPOSED, and an error does the same before being reported to RxPlugins wrapped
 * in OnErrorNotImplementedException.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import plugins.RxPlugins;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements io.reactivex.c, Disposable {

    @Override
    public void a(Disposable d) {
        // setOnce stores only the first Disposable it is given.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        // Stores DISPOSED without calling dispose on the upstream, so isDisposed returns true from
        // here on.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxPlugins.onError(new OnErrorNotImplementedException(e));
    }
}
