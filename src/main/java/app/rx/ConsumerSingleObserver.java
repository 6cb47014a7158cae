/*
 * Single observer that sends the one success value, or the error, to the two callbacks passed in,
 * which are typed as ConsumerDispatcher and NewsErrorHandler. Its own AtomicReference slot holds
 * the upstream Disposable, which a sets once. Either terminal event overwrites the slot with
 * DISPOSED before its callback runs, so isDisposed is true from then on.
 */
package app.rx;

import app.checkout.ConsumerDispatcher;

import io.reactivex.t_2;

import java.util.concurrent.atomic.AtomicReference;

import app.cache.NewsErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import functions.ConsumerCallback;
import io.reactivex.internal.disposables.DisposableHelper;
import plugins.RxPlugins;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements t_2<T>, Disposable {

    public final ConsumerCallback<? super T> onSuccess;
    public final ConsumerCallback<? super Throwable> onError;

    public ConsumerSingleObserver(ConsumerDispatcher onSuccess, NewsErrorHandler onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void a(Disposable d) {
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
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            // If the error callback throws, both errors reach RxPlugins together in one
            // CompositeException.
            onError.accept(e);
        } catch (Throwable ex) {
            com.bumptech.glide.request.target.g_2.m(ex);
            RxPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            com.bumptech.glide.request.target.g_2.m(e);
            // A throwing success callback is sent to RxPlugins.onError, not to the error callback.
            RxPlugins.onError(e);
        }
    }
}
