/*
 * Stores a target and a boolean so one instance can act as a listener event for a base controller
 * or as a session task over a list. invoke needs a MediaControllerImplBase target and run needs a
 * List target, so each instance fits only one role.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class u1_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.P0((MediaControllerImplBase) this.b,
        this.a, (Player.Listener) listener);
    }

    public u1_2(Object target, boolean flag) {
        this.b = target;
        this.a = flag;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl,
        MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.A0((List) this.b,
        this.a, (MediaSessionImpl) mediaSessionImpl,
        (MediaSession.ControllerInfo) controllerInfo, i);
    }

    public final boolean a;

    public final Object b;
}
