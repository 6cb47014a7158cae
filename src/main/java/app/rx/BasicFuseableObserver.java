/*
 * Base for an operator that sits between an upstream source and a downstream consumer and can also
 * be read as a queue for fusion. The a method stores the upstream Disposable, keeps it as the
 * queue when it is a QueueDisposable, and then passes itself to downstream.a. requestFusion
 * forwards mode requests to that queue, while clear, isEmpty, dispose and isDisposed delegate to
 * the stored upstream objects. The done flag makes onComplete and onError act at most once.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.p_2;
import plugins.RxPlugins;
import queues.QueueDisposable;

public abstract class BasicFuseableObserver<T, R> implements p_2<T>, QueueDisposable<R> {

    public final p_2<? super R> downstream;

    public boolean done;

    public Disposable upstream;

    public QueueDisposable<T> queue;

    public int sourceMode;

    public BasicFuseableObserver(p_2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a(Disposable s) {
        // DisposableHelper.validate accepts only the first Disposable and refuses any later one,
        // leaving the stored upstream in place.
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) s;
            }
            downstream.a(this);
        }
    }

    // Passes the fusion request upstream unless flag 4 is set in the requested mode.
    public final int requestFusion(int mode) {
        QueueDisposable<T> qs = queue;
        if (qs != null) {
            if ((mode & 4) == 0) {
                int m = qs.requestFusionMode(mode);
                // sourceMode keeps the last nonzero mode the queue granted; a reply of 0 leaves it
                // unchanged.
                if (m != 0) {
                    sourceMode = m;
                }
                return m;
            }
            return 0;
        }
        // A null queue means upstream was not a QueueDisposable, so fusion is refused.
        return 0;
    }

    @Override
    public final void clear() {
        // Requires that upstream was a QueueDisposable, since queue stays null otherwise; isEmpty
        // has the same requirement.
        queue.clear();
    }

    @Override
    public int requestFusionMode(int mode) {
        return requestFusion(mode);
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        // A second terminal event is not sent downstream; it is reported to RxPlugins.onError
        // instead.
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
