/*
 * Wraps one PlayerInfo as a ListenerSet event; for each listener it forwards both to
 * MediaControllerImplBase.B when a is 0, and to MediaControllerImplBase.e0 for any other tag.
 */
package androidx.media3.session2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Player info event; the listener callback is selected by a
public final class c1_2 implements ListenerSet.Event {
    public final PlayerInfo b;
    public final int a;

    public c1_2(PlayerInfo info, int type) {
        this.a = type;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 is tested, so every nonzero tag takes the e0 branch.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.B(this.b, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.e0(this.b, (Player.Listener) listener);
                break;
        }
    }
}
