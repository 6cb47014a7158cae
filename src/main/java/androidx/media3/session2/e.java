/*
 * Uses the tag a for two of its four interfaces. As a Consumer it picks a player command, and as a
 * Bundleable.Creator it picks which type to rebuild from a Bundle. The ListenerSet event and the
 * controller task ignore a. They always call MediaControllerImplBase.n and onRenderedFirstFrame
 * respectively.
 */
package androidx.media3.session2;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Bundle creator, listener event, controller task and player consumer; the behaviour is selected by a
public final class e implements
        Bundleable.Creator,
        ListenerSet.Event,
        MediaControllerStub.ControllerTask,
        Consumer {

    public final int a;

    public e(int type) {
        this.a = type;
    }

    @Override
    public final void accept(Object value) {
        // Tag 3 moves to the next item and tag 4 empties the playlist; every other tag seeks back
        // within the current item.
        switch (this.a) {
            case 3:
                ((PlayerWrapper) value).seekToNextMediaItem();
                break;
            case 4:
                ((PlayerWrapper) value).clearMediaItems();
                break;
            default:
                ((PlayerWrapper) value).seekBack();
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Tag 0 rebuilds a ConnectionState and 6 a LibraryResult via its a factory; all other tags
        // rebuild SessionCommands.
        switch (this.a) {
            case 0:
                return ConnectionState.a(bundle);
            case 6:
                return LibraryResult.a(bundle);
            default:
                return SessionCommands.a(bundle);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Runs for every listener regardless of a.
        MediaControllerImplBase.n((Player.Listener) listener);
    }

    @Override
    public final void run(MediaControllerImplBase controller) {
        controller.onRenderedFirstFrame();
    }
}
