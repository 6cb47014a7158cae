package androidx.media3.session;

/**
 * Binds a MediaControllerImplBase to a selector so that one of three static controller calls can
 * be queued as a remote session task. The session interface and sequence number come from run().
 */
public final class r0_2 implements MediaControllerImplBase.RemoteSessionTask {

    public final int a;
    public final MediaControllerImplBase b;

    public r0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase controller = this.b;
        // A value of 0 routes to i0 and 1 to h0. Every other value routes to c0.
        switch (kind) {
            case 0:
                MediaControllerImplBase.i0(controller, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.h0(controller, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.c0(controller, iMediaSession, i);
                break;
        }
    }
}
