/*
 * Holds a target and an int that is passed through as data to whichever of three interfaces is
 * called. The target has to be a controller, a legacy stub, or a session stub to match that
 * interface. A mismatch throws ClassCastException.
 */
package androidx.media3.session;

public final class o2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.ControllerPlayerTask {

    public final Object b;
    public final int a;

    public o2_2(Object target, int i) {
        this.b = target;
        this.a = i;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Passes the stored int to w0 ahead of the session interface and sequence number.
        MediaControllerImplBase.w0((MediaControllerImplBase) this.b, this.a, iMediaSession, i);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.d((MediaSessionLegacyStub) this.b, controllerInfo, this.a);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // The int comes before the player and controller here, unlike in the legacy-stub call,
        // where it comes after the controller.
        MediaSessionStub.a0((MediaSessionStub) this.b, this.a, playerWrapper, controllerInfo);
    }
}
