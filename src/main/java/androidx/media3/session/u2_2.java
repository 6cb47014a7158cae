/*
 * Listener event that passes a stored legacy ControllerInfo and each Player.Listener to one of two
 * static helpers of MediaControllerImplLegacy.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u2_2 implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.b;
        // Kind 0 takes the first helper and any other value takes the second, so only 0 needs to
        // be exact.
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.o((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.h((MediaControllerImplLegacy.ControllerInfo) controllerInfo,
                (Player.Listener) listener);
                return;
        }
    }

    public u2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = controllerInfo;
    }

    public final MediaControllerImplLegacy.ControllerInfo b;

    public final int a;
}
