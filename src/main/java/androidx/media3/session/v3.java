/*
 * Executor that hands each runnable to a static helper. Kind 0 routes it through a
 * MediaLibrarySessionImpl target, and any other kind routes it through an Android Handler target.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class v3 implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        switch(this.a) {case 0: MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) this.b, runnable);
            return;

            default: MediaNotificationManager.d((Handler) this.b, runnable);
            return;}
    }

    public v3(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    public final int a;

    public final Object b;
}
