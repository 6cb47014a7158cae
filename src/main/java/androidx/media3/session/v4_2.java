/*
 * Holds an int and a kind. As a consumer it passes the int and a PlayerWrapper to one of two
 * session-stub helpers: kind 1 or any other. As a remote controller task it ignores the kind and
 * calls one helper.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class v4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {

    @Override
    public final void accept(Object player) {
        switch(this.a) {case 1: MediaSessionStub.a1((int) this.b, (PlayerWrapper) player);
            return;

            default: MediaSessionStub.f0((int) this.b, (PlayerWrapper) player);
            return;}
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.b(this.b, controllerCb, i);
    }

    public v4_2(int i, int kind) {
        this.a = kind;
        this.b = i;
    }

    public final int b;

    public final int a;
}
