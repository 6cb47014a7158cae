/*
 * Runnable that defers one of three static calls, each of which receives a future or a session
 * plus a second value. The three-argument constructor stores target in b and argument in c.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public final class m3_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public m3_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    /**
     * Fixes the selector at 1, and stores the session in c and the future in b, the reverse of the
     * parameter order. Case 1 in run() reads them back the same way, casting c to MediaSessionImpl
     * and b to SettableFuture.
     */
    public m3_2(MediaSessionImpl value, SettableFuture future) {
        this.a = 1;
        this.c = value;
        this.b = future;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object target = this.b;
        Object argument = this.c;
        // A value of 0 passes a future and a List, 1 passes the session and the future, and any
        // other value passes a session and a ControllerInfo.
        switch (i) {
            case 0:
                MediaLibraryServiceLegacyStub.b((SettableFuture) target, (List) argument);
                break;
            case 1:
                MediaSessionImpl.w((MediaSessionImpl) argument, (SettableFuture) target);
                break;
            default:
                MediaSessionImpl.k((MediaSessionImpl) target, (MediaSession.ControllerInfo) argument);
                break;
        }
    }
}
