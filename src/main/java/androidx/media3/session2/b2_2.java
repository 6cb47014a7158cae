/*
 * Carries two item indices and a target object for whichever interface runs it. As a remote
 * session task the target must be a MediaControllerImplBase, which goes to l0. As a player task it
 * must be a MediaSessionStub, which goes to i1.
 */
package androidx.media3.session2;

// Task carrying two indices for a controller or a session stub
public final class b2_2 implements
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionStub.ControllerPlayerTask {

    /**
     * Only one of the two run overloads can succeed for a given object; the other throws
     * ClassCastException on this cast.
     */
    public final Object c;
    public final int a;
    public final int b;

    public b2_2(int mediaItemIndex, int newMediaItemIndex, Object controller) {
        this.c = controller;
        this.a = mediaItemIndex;
        this.b = newMediaItemIndex;
    }

    @Override
    public final void run(IMediaSession session, int sequenceNumber) {
        MediaControllerImplBase.l0((MediaControllerImplBase) this.c, a, b, session, sequenceNumber);
    }

    @Override
    public final void run(PlayerWrapper player, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.i1((MediaSessionStub) this.c, a, b, player, controllerInfo);
    }
}
