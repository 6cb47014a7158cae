/*
 * Observer that forwards each value, error and completion to callbacks given at construction,
 * keeping the upstream Disposable in its own AtomicReference slot. The a method stores the first
 * Disposable and then runs onSubscribe, which is always a_2.d. After a terminal event the slot
 * holds DISPOSED, so later values and completions are dropped and a later error goes to
 * RxPlugins.onError. A callback that throws inside a or b disposes the upstream and is routed into
 * onError.
 */
package app.rx;

import io.reactivex.p_2;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import functions.ActionCallback;
import functions.ConsumerCallback;
import io.reactivex.internal.disposables.DisposableHelper;
import kc.a_2;
import plugins.RxPlugins;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements p_2<T>, Disposable {

    public final ConsumerCallback<? super T> onNext;
    public final ConsumerCallback<? super Throwable> onError;
    public final ActionCallback onComplete;
    public final ConsumerCallback<? super Disposable> onSubscribe;

    public ConsumerObserver(ConsumerCallback onNext, ConsumerCallback onError, ActionCallback onComplete1) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete1;
        this.onSubscribe = a_2.d;
    }

    @Override
    public void a(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                com.bumptech.glide.request.target.g_2.m(ex);
                // The upstream is disposed before onError runs, so the source is stopped before
                // the error callback sees the failure.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void b(T value) {
        // Values that arrive after disposal or after a terminal event are dropped.
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable ex) {
                com.bumptech.glide.request.target.g_2.m(ex);
                get().dispose();
                onError(ex);
            }
        }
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
        if (!isDisposed()) {
            // The slot is marked disposed before the action runs, so a repeated onComplete, or a
            // later onError, skips the callbacks.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                com.bumptech.glide.request.target.g_2.m(ex);
                RxPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable ex) {
                com.bumptech.glide.request.target.g_2.m(ex);
                // When the error callback itself throws, both the original and the new Throwable
                // are reported together in a CompositeException.
                RxPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            RxPlugins.onError(t);
        }
    }
}
