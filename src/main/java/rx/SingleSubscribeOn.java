/*
 * Moves the subscription to an upstream source onto a scheduler. b creates a SubscribeOnObserver,
 * hands it downstream and schedules it; its run calls a on the source with itself, so the upstream
 * subscription happens where the scheduler runs tasks. Values and errors pass straight through to
 * the downstream. The observer holds two disposables, the upstream one in its own AtomicReference
 * and the scheduled task in task, and dispose clears both.
 */
package rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import io.reactivex.q_2;
import io.reactivex.r_2;
import io.reactivex.t_2;
import io.reactivex.v_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes the source on the specified scheduler.
 *
 * @param <T> the value type
 */

public final class SingleSubscribeOn<T> extends r_2<T> {

    public final v_2<? extends T> source;

    public final q_2 scheduler;

    public SingleSubscribeOn(r_2 source, q_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void b(t_2<? super T> s) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(s, source);
        s.a(parent);

        Disposable f = scheduler.scheduleDirect(parent);
        SequentialDisposable task = parent.task;
        task.getClass();
        // replace stores the scheduled task's Disposable; if dispose already marked task disposed,
        // replace disposes it instead, cancelling the scheduled run.
        DisposableHelper.replace(task, f);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements t_2<T>, Disposable, Runnable {

        public final t_2<? super T> downstream;
        public final SequentialDisposable task;
        public final v_2<? extends T> source;

        public SubscribeOnObserver(t_2<? super T> actual, v_2<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public final void a(Disposable s) {
            // setOnce accepts only the first upstream Disposable.
            DisposableHelper.setOnce(this, s);
        }

        @Override
        public final void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            SequentialDisposable task = this.task;
            task.getClass();
            DisposableHelper.dispose(task);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void run() {
            source.a(this);
        }
    }
}
