/*
 * Holds one PlaybackParameters value and delivers it through either of two interfaces: as a
 * ListenerSet event it goes to MediaControllerImplBase.k1 with the listener, and as a remote
 * controller task to MediaSessionImpl.PlayerListener.m with the callback and sequence number.
 */
package androidx.media3.session2;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Forwards playback parameters to a player listener or a controller callback
public final class a0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final PlaybackParameters a;

    public a0_2(PlaybackParameters parameters) {
        this.a = parameters;
    }

    @Override
    public final void invoke(Object listener) {
        // The listener arrives untyped, so anything but a Player.Listener throws
        // ClassCastException here.
        MediaControllerImplBase.k1(this.a, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb callback, int sequenceNumber) {
        MediaSessionImpl.PlayerListener.m(this.a, callback, sequenceNumber);
    }
}
