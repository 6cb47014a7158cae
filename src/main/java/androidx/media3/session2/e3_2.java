/*
 * Fits Guava's AsyncFunction, so it can continue a future chain asynchronously. It captures the
 * controller, library session, media id and params up front. apply then combines them with the
 * LibraryResult produced by the previous step, and returns the future from
 * MediaLibrarySession.Callback.b.
 */
package androidx.media3.session2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

// Async function applied to a library result for media browsing
public final class e3_2 implements AsyncFunction {
    public final MediaSession.ControllerInfo a;
    public final MediaLibraryService.MediaLibrarySession b;
    public final String c;
    public final MediaLibraryService.LibraryParams d;

    /**
     * The session comes first as a parameter but is stored in b, while the controller goes to a.
     */
    public e3_2(MediaLibraryService.MediaLibrarySession session, 
                               MediaSession.ControllerInfo controller, 
                               String mediaId,
                               MediaLibraryService.LibraryParams params) {
        this.a = controller;
        this.b = session;
        this.c = mediaId;
        this.d = params;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a LibraryResult, or the cast throws ClassCastException before b is
        // called.
        return MediaLibraryService.MediaLibrarySession.Callback.b(
                this.a, this.b, this.c, this.d, (LibraryResult) obj);
    }
}
