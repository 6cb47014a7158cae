/*
 * Lets one int-tagged object serve as a remote controller task, a media-items player task, a
 * Consumer of PlayerWrapper, a Bundleable creator, and a ListenerSet event. Only
 * run(PlayerWrapper, ...) and fromBundle_2() read a, and of these only fromBundle_2() returns
 * different results for different values. The remaining methods do the same thing for every
 * instance.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class p4_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator, ListenerSet.Event {

    public final int a;

    public p4_2(int i) {
        this.a = i;
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Both branches make the same call, so every value of a sets the media items and start
        // position on the player in the same way.
        switch (this.a) {
            case 1:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                break;
            default:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                break;
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Forwards the rendered-first-frame event to a remote controller callback under the given
        // sequence number. The local listener in invoke() receives the same event without one.
        controllerCb.onRenderedFirstFrame(i);
    }

    @Override
    public final void accept(Object t) {
        MediaSessionStub.X0((PlayerWrapper) t);
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return fromBundle_2(bundle);
    }

    public final Bundleable fromBundle_2(Bundle bundle) {
        // A value of 4 restores a LibraryResult and 6 restores LibraryParams. Every other value,
        // including the 1 used above, restores a SessionToken.
        switch (this.a) {
            case 4:
                return LibraryResult.c(bundle);
            case 6:
                return MediaLibraryService.LibraryParams.a(bundle);
            default:
                return SessionToken.b(bundle);
        }
    }
}
