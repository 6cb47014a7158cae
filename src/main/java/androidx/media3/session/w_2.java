/*
 * Binds a base controller and an int so the object can act as a listener event or a remote session
 * task. Each role passes both values to its own static helper, along with the listener or with the
 * IMediaSession and its int.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.y0((MediaControllerImplBase) this.a, (int) this.b, (Player.Listener) listener);
    }

    public w_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = mediaControllerImplBase;
        this.b = i;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.H0((MediaControllerImplBase) this.a, (int) this.b, (IMediaSession) iMediaSession, (int) i);
    }

    public final MediaControllerImplBase a;

    public final int b;
}
