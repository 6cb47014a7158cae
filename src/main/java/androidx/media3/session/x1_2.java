/*
 * Binds a base controller and an int for two roles. As a listener event it passes both with the
 * listener to one helper. As a remote session task it passes both with the IMediaSession and its
 * int to another helper.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class x1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.G((MediaControllerImplBase) this.a, (int) this.b, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.T0((MediaControllerImplBase) this.a, (int) this.b, (IMediaSession) iMediaSession, (int) i);
    }

    public x1_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = mediaControllerImplBase;
        this.b = i;
    }

    public final MediaControllerImplBase a;

    public final int b;
}
