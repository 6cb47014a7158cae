/*
 * Pairs an untyped target b and an int a with a Bundleable c, and serves two interfaces whose
 * casts read them differently. As a remote session task, b is a MediaControllerImplBase and c a
 * MediaItem, sent to H with a as the index. As a controller-callback task, b is a String and c
 * LibraryParams, sent to MediaLibrarySessionImpl.K.
 */
package androidx.media3.session2;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

// Media item task for a controller, or library params task for a controller callback
public final class f0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final Object b;
    public final int a;
    /**
     * Typed only as Bundleable so that it can hold either a MediaItem or LibraryParams.
     */
    public final Bundleable c;

    public f0_2(Object controller, int itemIndex, Bundleable item) {
        this.b = controller;
        this.a = itemIndex;
        this.c = item;
    }

    @Override
    public final void run(IMediaSession session, int sequenceNumber) {
        MediaControllerImplBase.H((MediaControllerImplBase) this.b, this.a, (MediaItem) this.c, session, sequenceNumber);
    }

    @Override
    public final void run(MediaSession.ControllerCb callback, int sequenceNumber) {
        // Throws ClassCastException if this object was built with a MediaItem, since that is not
        // LibraryParams.
        MediaLibraryService.LibraryParams params = (MediaLibraryService.LibraryParams) this.c;
        MediaLibrarySessionImpl.K((String) this.b, this.a, params, callback, sequenceNumber);
    }
}
