/*
 * Runnable that defers one of four static calls. Each call receives the target b and the argument
 * c, cast to the types that the chosen branch needs.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class o_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public o_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object argument = this.c;
        Object target = this.b;
        // A value of 0 handles a controller holder, 1 forwards a future into a
        // MediaBrowserServiceCompat.Result, and 2 passes a session and a ControllerInfo. Every
        // other value passes a MediaNotificationManager and a MediaSession to
        // MediaSessionService.c.
        switch (i) {
            case 0:
                MediaControllerHolder.a((MediaControllerHolder) target, (MediaController) argument);
                break;
            case 1:
                MediaLibraryServiceLegacyStub.o((ListenableFuture) target, (MediaBrowserServiceCompat.Result) argument);
                break;
            case 2:
                MediaSessionImpl.z((MediaSessionImpl) target, (MediaSession.ControllerInfo) argument);
                break;
            default:
                MediaSessionService.c((MediaNotificationManager) target, (MediaSession) argument);
                break;
        }
    }
}
