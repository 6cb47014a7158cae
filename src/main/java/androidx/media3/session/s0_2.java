/*
 * Remote session task that binds a base controller to a kind. When given an IMediaSession and an
 * int, it forwards all three to a static helper of MediaControllerImplBase.
 */
package androidx.media3.session;

public final class s0_2 implements MediaControllerImplBase.RemoteSessionTask {

    public s0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase mediaControllerImplBase = this.b;
        // Kinds 0 and 1 each have their own helper, and any other value, not just 2, reaches the
        // default one.
        switch (kind) {
            case 0:
                MediaControllerImplBase.I(mediaControllerImplBase, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.g1(mediaControllerImplBase, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.K0(mediaControllerImplBase, iMediaSession, i);
                return;
        }
    }

    public final MediaControllerImplBase b;

    public final int a;
}
