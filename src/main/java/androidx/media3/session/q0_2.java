/*
 * Holds two ints and a target, and passes both ints, in order a then b, to the controller or
 * session-stub call. The target c must be a MediaControllerImplBase for the remote-session run()
 * and a MediaSessionStub for the player-task run().
 */
package androidx.media3.session;

import java.util.List;

public final class q0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.MediaItemPlayerTask {

    public final Object c;
    public final int a;
    public final int b;

    public q0_2(int i, int i2, Object target) {
        this.c = target;
        this.a = i;
        this.b = i2;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.u0((MediaControllerImplBase) this.c, this.a, this.b, iMediaSession, i);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // The player, controller and item list are appended after the two stored ints.
        MediaSessionStub.F0((MediaSessionStub) this.c, this.a, this.b, playerWrapper, controllerInfo, list);
    }
}
