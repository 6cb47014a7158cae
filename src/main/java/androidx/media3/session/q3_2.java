/*
 * Executor that either routes each runnable through MediaLibrarySessionImpl.N or posts it to an
 * Android Handler, chosen by a.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class q3_2 implements Executor {

    public final int a;
    public final Object b;

    public q3_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.a;
        Object target = this.b;
        // Values 0 and 1 make the same call with a library session. Any other value requires b to
        // be a Handler.
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) target, runnable);
                break;
            case 1:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) target, runnable);
                break;
            default:
                ((Handler) target).post(runnable);
                break;
        }
    }
}
