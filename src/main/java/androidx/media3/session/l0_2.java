/*
 * Binds a MediaControllerImplBase to a selector so the same object can be sent to the session as a
 * remote task or fired on a ListenerSet. The session interface and sequence number are supplied
 * later, by whoever calls run().
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    public final int a;
    public final MediaControllerImplBase b;

    public l0_2(MediaControllerImplBase controller, int kind) {
        this.a = kind;
        this.b = controller;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase controller = this.b;
        // A value of 0 routes to F0, and any other value routes to b. The controller and the
        // call's own arguments are passed through unchanged.
        switch (kind) {
            case 0:
                MediaControllerImplBase.F0(controller, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.b(controller, iMediaSession, i);
                break;
        }
    }

    /**
     * The selector plays no part here: every instance forwards the listener, cast to
     * Player.Listener, together with the bound controller to R.
     */
    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.R(this.b, (Player.Listener) listener);
    }
}
