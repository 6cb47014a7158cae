/*
 * Listener event bound to a stored legacy ControllerInfo. Invoking it passes that info and a
 * Player.Listener to one of three static helpers of MediaControllerImplLegacy, chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class t2_2 implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.b;
        // Kinds 0 and 1 have fixed helpers. Every other value, including negative ones, falls to
        // the third, so an unexpected kind still runs a helper and does not fail.
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.f((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplLegacy.b((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.a((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
        }
    }

    public t2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = controllerInfo;
    }

    public final MediaControllerImplLegacy.ControllerInfo b;

    public final int a;
}
