// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under the name the app
// gives it (imported from several packages): it is gc.b_2, with the names the callers use: add
// (c), remove (b, disposes), clear and flush (f).
package app.disposable;

import io.reactivex.disposables.Disposable;

public class DisposableBag extends gc.b_2 {
    public boolean add(Disposable d) {
        return c(d);
    }

    public boolean remove(Disposable d) {
        return b(d);
    }

    public void clear() {
        f();
    }

    public void flush() {
        f();
    }
}
