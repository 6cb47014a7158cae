/*
 * Runnable that defers one of five static calls, each taking a target b and an argument c cast to
 * the types that the chosen branch needs.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class n_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public n_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object argument = this.c;
        Object target = this.b;
        // Values 0 to 3 map to the controller holder, library session, session and legacy stub
        // calls in that order. Every other value treats b as a SessionTask and c as a
        // ControllerInfo.
        switch (i) {
            case 0:
                MediaController.Builder.a((MediaControllerHolder) target, (MediaController) argument);
                break;
            case 1:
                MediaLibrarySessionImpl.M((MediaLibrarySessionImpl) target, (ListenableFuture) argument);
                break;
            case 2:
                MediaSessionImpl.p((MediaSessionImpl) target, (PlayerWrapper) argument);
                break;
            case 3:
                MediaSessionLegacyStub.l((MediaSessionLegacyStub) target, (PlayerWrapper) argument);
                break;
            default:
                MediaSessionLegacyStub.B((MediaSessionLegacyStub.SessionTask) target, (MediaSession.ControllerInfo) argument);
                break;
        }
    }
}
