/*
 * Holds an owner, an int, a payload and a kind, and serves as a remote session task for a base
 * controller or as a notification-change callback. The callback ignores the kind and needs a
 * MediaNotificationManager owner and a MediaSession payload.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class t_2 implements MediaControllerImplBase.RemoteSessionTask, MediaNotification.Provider.Callback {

    @Override
    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c((MediaNotificationManager) this.b,
        this.c, (MediaSession) this.d, mediaNotification);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        int value = this.c;
        Object payload = this.d;
        Object owner = this.b;
        // Kind 0 sends the payload as a List of items, and any other kind sends it as a single
        // MediaItem.
        switch (kind) {
            case 0:
                MediaControllerImplBase.r0((MediaControllerImplBase) owner,
                value, (List) payload, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.Q0((MediaControllerImplBase) owner,
                value, (MediaItem) payload, iMediaSession, i);
                return;
        }
    }

    /**
     * The first argument is the int value and the third is the kind, so swapping them picks the
     * wrong branch.
     */
    public t_2(int i, Object owner, int kind, Object payload) {
        this.a = kind;
        this.b = owner;
        this.c = i;
        this.d = payload;
    }

    public final int c;

    public final int a;

    public final Object b;

    public final Object d;
}
