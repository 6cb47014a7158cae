/*
 * Holds a session stub, an int and a kind. When run as a media-item player task, it passes them
 * with the player wrapper, controller and item list to one of two static helpers: kind 0 picks the
 * first and any other kind picks the second.
 */
package androidx.media3.session;

import java.util.List;

public final class r5_2 implements MediaSessionStub.MediaItemPlayerTask{

    @Override
    public final void run(
            PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo,
            List list) {
        switch(this.a){case 0: MediaSessionStub.C0((MediaSessionStub) this.b, (int) this.c, playerWrapper, controllerInfo, list);
            return;

            default: MediaSessionStub.H0((MediaSessionStub) this.b, (int) this.c, playerWrapper, controllerInfo, list);
            return;}
    }

    public r5_2(MediaSessionStub mediaSessionStub, int i, int kind) {
        this.a = kind;
        this.b = mediaSessionStub;
        this.c = i;
    }

    public final int c;

    public final int a;

    public final MediaSessionStub b;
}
