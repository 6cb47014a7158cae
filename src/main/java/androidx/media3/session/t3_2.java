/*
 * Runnable that captures a session, two values and a kind. Kind 0 needs a MediaLibrarySessionImpl
 * with a ControllerInfo and a String. Any other kind needs a player task and a
 * MediaItemsWithStartPosition, and a mismatch fails at the cast when run.
 */
package androidx.media3.session;

public final class t3_2 implements Runnable {

    @Override
    public final void run() {
        switch(this.a) {case 0: MediaLibrarySessionImpl.H((MediaLibrarySessionImpl) this.b, (MediaSession.ControllerInfo) this.c, (String) this.d);
            return;

            default: MediaSessionStub.s0((MediaSessionImpl) this.b, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c, (MediaSession.MediaItemsWithStartPosition) this.d);
            return;}
    }

    public t3_2(MediaSessionImpl mediaSessionImpl, Object first, Object second, int i) {
        this.a = i;
        this.b = mediaSessionImpl;
        this.c = first;
        this.d = second;
    }

    public final Object d;

    public final MediaSessionImpl b;

    public final int a;

    public final Object c;
}
