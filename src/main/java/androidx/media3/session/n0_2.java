/*
 * Binds a MediaControllerImplBase to a selector so that one of three static controller calls can
 * be queued as a remote session task. The calls run against the session interface and sequence
 * number given to run().
 */
package androidx.media3.session;

public final class n0_2 implements MediaControllerImplBase.RemoteSessionTask {

    public final int a;
    public final MediaControllerImplBase b;

    public n0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase controller = this.b;
        // Values 0 and 1 pick C0 and v0. Any other value, negative ones included, picks M.
        switch (kind) {
            case 0:
                MediaControllerImplBase.C0(controller, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.v0(controller, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.M(controller, iMediaSession, i);
                break;
        }
    }
}
