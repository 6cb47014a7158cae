/*
 * Runnable that holds a session, one extra value and a kind. Kind 0 needs a
 * MediaLibrarySessionImpl with a ListenableFuture value, and every other kind needs a
 * ControllerInfo value; each is passed to a static helper when run.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class s3_2 implements Runnable {

    @Override
    public final void run() {
        switch(this.a) {case 0: MediaLibrarySessionImpl.O((MediaLibrarySessionImpl) this.b, (ListenableFuture) this.c);
            return;

            default: MediaSessionImpl.h((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
            return;}
    }

    public s3_2(MediaSessionImpl mediaSessionImpl, Object value, int i) {
        this.a = i;
        this.b = mediaSessionImpl;
        this.c = value;
    }

    public final int a;

    public final MediaSessionImpl b;

    public final Object c;
}
