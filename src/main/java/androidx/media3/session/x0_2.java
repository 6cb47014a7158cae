/*
 * Listener event that holds a stored PlayerInfo. Invoking it passes that info and a
 * Player.Listener to one of four static helpers of MediaControllerImplBase, selected by kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class x0_2 implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        PlayerInfo playerInfo = this.b;
        // Kinds 0, 1 and 2 map to fixed helpers, and any other value, including 3 or a negative,
        // reaches the fourth.
        switch (kind) {
            case 0:
                MediaControllerImplBase.j1((PlayerInfo) playerInfo,
                (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.I0((PlayerInfo) playerInfo,
                (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplBase.m((PlayerInfo) playerInfo,
                (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.L((PlayerInfo) playerInfo,
                (Player.Listener) listener);
                return;
        }
    }

    public x0_2(PlayerInfo playerInfo, int i) {
        this.a = i;
        this.b = playerInfo;
    }

    public final int a;

    public final PlayerInfo b;
}
