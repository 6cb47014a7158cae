/*
 * Builds a single-value source from a callback: each subscription creates a fresh Emitter, passes
 * it to the subscriber through a, then runs the callback with it. The Emitter is an
 * AtomicReference whose DISPOSED marker means terminated or disposed, so an error goes downstream
 * at most once. An exception thrown by the callback is sent through tryOnError, and reaches
 * RxPlugins.onError only when the Emitter refuses it.
 */
package rx;

import com.bumptech.glide.request.target.g_2;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.r_2;
import io.reactivex.s_2;
import io.reactivex.t_2;
import io.reactivex.u_2;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxPlugins;

/**
 * Source that hands each subscriber an emitter and passes it to the given callback.
 * @param <T> the value type
 */
public final class SingleCreate<T> extends r_2<T> {
    public final u_2<T> source;

    public SingleCreate(u_2<T> source) {
        this.source = source;
    }

    @Override
    public final void b(t_2<? super T> s) {
        Emitter<T> parent = new Emitter<>(s);
        s.a(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            g_2.m(ex);
            if (!parent.tryOnError(ex)) {
                RxPlugins.onError(ex);
            }
        }
    }

    public static final class Emitter<T> extends AtomicReference<Disposable>
            implements s_2<T>, Disposable {

        public final t_2<? super T> downstream;

        public Emitter(t_2<? super T> s) {
            this.downstream = s;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Delivers the error downstream unless already disposed.
         *
         * @return true if the error was delivered
         */
        public final boolean tryOnError(Throwable t) {
            // The plain read skips the swap cheaply when already disposed; getAndSet then lets
            // only one racing caller see a non-DISPOSED previous value and deliver the error.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onError(t);
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }
}
