/*
 * Holds two untyped values whose meaning depends on the entry point. As a listener event they are
 * a PlayerInfo and an Integer, as a remote controller task a SessionCommand and a Bundle, and as a
 * player consumer a session stub and TrackSelectionParameters. Each entry passes them to one
 * static helper.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class w0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.X((PlayerInfo) this.a, (Integer) this.b, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.C((SessionCommand) this.a, (Bundle) this.b, (MediaSession.ControllerCb) controllerCb, (int) i);
    }

    public w0_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.k1((MediaSessionStub) this.a, (TrackSelectionParameters) this.b, (PlayerWrapper) player);
    }

    public final Object b;

    public final Object a;
}
