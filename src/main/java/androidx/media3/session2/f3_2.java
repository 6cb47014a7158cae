/*
 * Packs one of three deferred three-argument calls into a Runnable, with the tag a fixing how the
 * untyped slots b, c and d are cast. Tag 0 passes a ListenableFuture, a SettableFuture and a
 * MediaItem to MediaLibraryServiceLegacyStub.c. Tag 1 passes the legacy stub, a controller and a
 * string to k. Any other tag gives a MediaPlayPauseKeyHandler a controller and a KeyEvent.
 */
package androidx.media3.session2;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

// Runs a legacy library stub action or a play/pause key action, selected by a
public final class f3_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    /**
     * Nothing ties the tag to the argument types, so a caller must pass objects matching the
     * branch that tag selects, or run throws ClassCastException.
     */
    public f3_2(Object receiver, int type, Object firstArgument, Object secondArgument) {
        this.a = type;
        this.b = receiver;
        this.c = firstArgument;
        this.d = secondArgument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // In this branch b is the future being waited on and c the future that receives
                // the outcome.
                MediaLibraryServiceLegacyStub.c((ListenableFuture) this.b, (SettableFuture) this.c, (MediaItem) this.d);
                break;
            case 1:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) this.b, 
                    (MediaSession.ControllerInfo) this.c, 
                    (String) this.d);
                break;
            default:
                MediaSessionImpl.MediaPlayPauseKeyHandler.a((MediaSessionImpl.MediaPlayPauseKeyHandler) this.b, 
                    (MediaSession.ControllerInfo) this.c, 
                    (KeyEvent) this.d);
                break;
        }
    }
}
