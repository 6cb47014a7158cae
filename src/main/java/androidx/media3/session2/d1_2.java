/*
 * Wraps one PlayerInfo as a ListenerSet event and routes it to one of three
 * MediaControllerImplBase handlers: W0 for tag 0, e for tag 1, and p for any other tag.
 */
package androidx.media3.session2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Player info event; the listener callback is selected by a
public final class d1_2 implements ListenerSet.Event {
    public final PlayerInfo b;
    public final int a;

    public d1_2(PlayerInfo info, int type) {
        this.a = type;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Tags outside 0 and 1, including negatives, all reach the p branch.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.W0(this.b, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplBase.e(this.b, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.p(this.b, (Player.Listener) listener);
                break;
        }
    }
}
