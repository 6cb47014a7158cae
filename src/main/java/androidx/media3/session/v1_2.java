/*
 * Remote session task that binds a base controller and one MediaItem. When run with an
 * IMediaSession and an int, it passes all four to a static helper chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class v1_2 implements MediaControllerImplBase.RemoteSessionTask {

    public v1_2(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
        this.c = mediaItem;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaItem mediaItem = this.c;
        MediaControllerImplBase mediaControllerImplBase = this.b;
        // Kind 0 picks the first helper and any other kind picks the second, each with the same
        // arguments.
        switch (kind) {
            case 0:
                MediaControllerImplBase.u((MediaControllerImplBase) mediaControllerImplBase,
                (MediaItem) mediaItem, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.m0((MediaControllerImplBase) mediaControllerImplBase,
                (MediaItem) mediaItem, iMediaSession, i);
                return;
        }
    }

    public final MediaControllerImplBase b;

    public final int a;

    public final MediaItem c;
}
