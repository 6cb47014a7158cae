/*
 * Binds a base controller and a kind for use as a listener event or a remote session task. invoke
 * ignores the kind and always passes the controller and listener to one helper. run uses the kind
 * to choose between two helpers that also receive the IMediaSession and its int.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.Z((MediaControllerImplBase) this.b, (Player.Listener) listener);
    }

    public u_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase mediaControllerImplBase = this.b;
        switch (kind) {
            case 0:
                MediaControllerImplBase.q((MediaControllerImplBase) mediaControllerImplBase, (IMediaSession) iMediaSession, (int) i);
                return;
            default:
                MediaControllerImplBase.a((MediaControllerImplBase) mediaControllerImplBase, (IMediaSession) iMediaSession, (int) i);
                return;
        }
    }

    public final int a;

    public final MediaControllerImplBase b;
}
