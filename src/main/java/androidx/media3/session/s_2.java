/*
 * Binds a base controller and an int so the object can serve as a listener event or as a remote
 * session task. The kind only affects invoke, where 0 and any other value reach different static
 * helpers. run ignores the kind and always passes the controller, the int, the IMediaSession and
 * its int argument to one helper.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {

    public s_2(MediaControllerImplBase mediaControllerImplBase, int i, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
        this.c = i;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        MediaControllerImplBase mediaControllerImplBase = this.b;
        int value = this.c;
        switch (kind) {
            case 0:
                MediaControllerImplBase.c1((MediaControllerImplBase) mediaControllerImplBase, (int) value, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.q0((MediaControllerImplBase) mediaControllerImplBase, (int) value, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.b0(this.b, this.c, iMediaSession, i);
    }

    public final MediaControllerImplBase b;

    public final int a;

    public final int c;
}
