/*
 * Listener event bound to a stored legacy ControllerInfo. When the listener set invokes it, each
 * Player.Listener is passed with that info to one of two static helpers of
 * MediaControllerImplLegacy.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s2_2 implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.b;
        // Kind 0 uses the first helper, and any other kind, not only 1, uses the second.
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.m((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
        }
    }

    public s2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = controllerInfo;
    }

    public final MediaControllerImplLegacy.ControllerInfo b;

    public final int a;
}
