/*
 * Uses the tag a three ways. As a Consumer it picks a player command, and as a Bundleable.Creator
 * it picks which type to rebuild from a Bundle. As a remote controller task it passes a itself as
 * data to PlayerListener.r. The same object can therefore serve all three roles, but each role
 * reads a with its own meaning.
 */
package androidx.media3.session2;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

// Bundle creator, player consumer and controller task; the behaviour is selected by a
public final class d_2 implements Bundleable.Creator, Consumer, MediaSessionImpl.RemoteControllerTask {
    public final int a;

    public d_2(int type) {
        this.a = type;
    }

    @Override
    public void accept(Object value) {
        // Tag 1 stops the player; every other tag calls seekToPrevious, which may restart the
        // current item rather than change items.
        switch (this.a) {
            case 1:
                ((PlayerWrapper) value).stop();
                break;
            default:
                ((PlayerWrapper) value).seekToPrevious();
                break;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Tag 0 rebuilds a ConnectionRequest, 3 a legacy session token and 4 a LibraryResult; all
        // other tags, including 1 and 2, rebuild a SessionCommand.
        switch (this.a) {
            case 0:
                return ConnectionRequest.a(bundle);
            case 3:
                return SessionTokenImplLegacy.a(bundle);
            case 4:
                return LibraryResult.b(bundle);
            default:
                return SessionCommand.a(bundle);
        }
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
        // The tag is forwarded as a value, so for example a equal to 3 reaches r as the int 3.
        MediaSessionImpl.PlayerListener.r(this.a, callback, sequenceNumber);
    }
}
