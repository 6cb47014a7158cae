// Stand-in for RxJava 2's io.reactivex.internal.disposables.DisposableHelper under its R8 name:
// a(d) is dispose(d). The app hands it the LambdaObserver stand-in mc.h_2, which wraps the real
// observer (it is no AtomicReference), so the disposal goes through Disposable.dispose().
package jc;

import io.reactivex.disposables.Disposable;

public final class c {
    private c() {
    }

    public static boolean a(Disposable d) {
        if (d == null || d.isDisposed()) {
            return false;
        }
        d.dispose();
        return true;
    }
}
