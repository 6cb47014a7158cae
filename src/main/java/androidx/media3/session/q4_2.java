package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Carries a boolean and an int for a remote controller callback and for a Consumer of
 * PlayerWrapper. The two calls take the values in opposite orders: q receives the int first, and
 * n0 receives the boolean first.
 */
public final class q4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {

    public final boolean a;
    public final int b;

    public q4_2(boolean z, int i) {
        this.a = z;
        this.b = i;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.q(this.b, this.a, controllerCb, i);
    }

    @Override
    public final void accept(Object wrapper) {
        MediaSessionStub.n0(this.a, this.b, (PlayerWrapper) wrapper);
    }
}
