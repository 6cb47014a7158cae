// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its R8 name: c() is
// add, b() is remove, f() is clear. It keeps its disposables in the app's own copy of the class,
// app.pelvelor.CompositeDisposable (clear = dispose that one and start a new one).
// add(), addAll() and clear() are the real names, also called.
// b() is taken as remove (which disposes), not delete: both callers drop the latest load's
// subscription in onStop, where it should stop.
// app.disposable.DisposableBag is this class under the app's name.
package gc;

import app.pelvelor.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class b_2 implements Disposable {
    private CompositeDisposable disposables = new CompositeDisposable(0);
    private volatile boolean disposed;

    public boolean c(Disposable d) {
        CompositeDisposable current;
        synchronized (this) {
            current = disposables;
        }
        return current.add(d);
    }

    public boolean add(Disposable d) {
        return c(d);
    }

    public boolean addAll(Disposable... ds) {
        for (Disposable d : ds) {
            c(d);
        }
        return true;
    }

    public void clear() {
        f();
    }

    public boolean b(Disposable d) {
        CompositeDisposable current;
        synchronized (this) {
            current = disposables;
        }
        return current.removeAndDispose(d);
    }

    public void f() {
        CompositeDisposable old;
        synchronized (this) {
            if (disposed) {
                return;
            }
            old = disposables;
            disposables = new CompositeDisposable(0);
        }
        old.dispose();
    }

    @Override
    public void dispose() {
        CompositeDisposable current;
        synchronized (this) {
            disposed = true;
            current = disposables;
        }
        current.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
