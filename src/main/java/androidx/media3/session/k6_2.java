/*
 * Lets one small object serve as a Consumer of PlayerWrapper, a media-item player task, and a
 * Bundleable creator, with the int a choosing the variant. run() ignores a and always forwards to
 * MediaSessionStub.S. accept() and fromBundle_2() each branch on a.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class k6_2 implements Consumer, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator {

    public final int a;

    public k6_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.S(playerWrapper, controllerInfo, list);
    }

    @Override
    public final void accept(Object t) {
        // A value of 0 calls l1, and any other value calls b1. Both branches cast the argument to
        // PlayerWrapper.
        switch (this.a) {
            case 0:
                MediaSessionStub.l1((PlayerWrapper) t);
                break;
            default:
                MediaSessionStub.b1((PlayerWrapper) t);
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return fromBundle_2(bundle);
    }

    public final Bundleable fromBundle_2(Bundle bundle) {
        // A value of 3 restores a PlayerInfo. Every other value, including the 0 that accept()
        // treats specially, restores a SessionResult.
        switch (this.a) {
            case 3:
                return PlayerInfo.a(bundle);
            default:
                return SessionResult.a(bundle);
        }
    }
}
