/*
 * Stores one untyped payload b and an int tag a, and serves five interfaces with them. Each entry
 * point casts b to the type its target method needs. Only the controller-callback run and the
 * ControllerInfo run consult a. The other three ignore it and rely on b already holding the right
 * type: a ControllerPlayerTask, a SurfaceCallback or a PlayerInfo.
 */
package androidx.media3.session2;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

// Adapter for several task interfaces; the handler is selected by a
public final class a1_2 implements
        ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask {

    /**
     * The runtime type of b decides which entry point can succeed; calling any other one throws
     * ClassCastException on its cast.
     */
    public final Object b;
    public final int a;

    public a1_2(Object task, int type) {
        this.a = type;
        this.b = task;
    }

    @Override
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
        // Ignores a, and returns MediaSessionStub.O0's result unchanged to the caller.
        return MediaSessionStub.O0((MediaSessionStub.ControllerPlayerTask) this.b, session, controller, sequenceNumber);
    }

    @Override
    public final void run(IMediaSession session, int sequenceNumber) {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.b, session, sequenceNumber);
    }

    @Override
    public final void run(MediaSession.ControllerCb callback, int sequenceNumber) {
        // Tag 2 treats b as Player.Commands; every other tag treats it as Tracks, so a Commands
        // payload must be paired with exactly 2.
        switch (this.a) {
            case 2:
                MediaSessionImpl.l((Player.Commands) this.b, callback, sequenceNumber);
                break;
            default:
                MediaSessionImpl.PlayerListener.t((Tracks) this.b, callback, sequenceNumber);
                break;
        }
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        // Tag 4 treats b as the session itself and asks it to handle a play request; every other
        // tag treats b as the legacy stub.
        switch (this.a) {
            case 4:
                ((MediaSessionImpl) this.b).handleMediaControllerPlayRequest(controller);
                break;
            default:
                MediaSessionLegacyStub.y((MediaSessionLegacyStub) this.b, controller);
                break;
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.D0((PlayerInfo) this.b, (Player.Listener) listener);
    }
}
