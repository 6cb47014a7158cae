/*
 * Wraps one PlayerInfo as a ListenerSet event and routes it to one of three
 * MediaControllerImplBase handlers: E0 for tag 0, f0 for tag 1, and n0 for any other tag.
 */
package androidx.media3.session2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Player info event; the listener callback is selected by a
public final class f1_2 implements ListenerSet.Event {
    public final PlayerInfo b;
    public final int a;

    public f1_2(PlayerInfo info, int type) {
        this.a = type;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Each invocation runs exactly one branch per listener, so a ListenerSet with two
        // listeners calls the chosen handler twice.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.E0(this.b, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplBase.f0(this.b, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.n0(this.b, (Player.Listener) listener);
                break;
        }
    }
}
