package androidx.media3.session;

/**
 * Holds an int and either a PlayerWrapper or a MediaSessionLegacyStub in b, depending on which
 * constructor was used. Each constructor suits one interface only: the controller-callback run()
 * casts b to PlayerWrapper, and the ControllerInfo run() casts b to MediaSessionLegacyStub.
 */
public final class o4_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {

    public final int a;
    public final Object b;

    public o4_2(int i, PlayerWrapper playerWrapper) {
        this.a = i;
        this.b = playerWrapper;
    }

    public o4_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.b = mediaSessionLegacyStub;
        this.a = i;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The int and player are followed by the callback and its sequence number. An instance
        // built with the stub constructor throws ClassCastException here.
        MediaSessionImpl.PlayerListener.o(this.a, (PlayerWrapper) this.b, controllerCb, i);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.a((MediaSessionLegacyStub) this.b, controllerInfo, this.a);
    }
}
