/*
 * Stores one untyped payload b and an int tag a, and serves six interfaces with them. Three entry
 * points branch on a to pick both the cast for b and the target method. The other three ignore a
 * and depend only on the type of b. A given object can succeed only through the entry point whose
 * cast matches b. Every other entry point throws ClassCastException.
 */
package androidx.media3.session2;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

// Adapter for several event and task interfaces; the handler is selected by a
public final class d2_2 implements
        ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask,
        Consumer,
        MediaSessionStub.ControllerPlayerTask {

    /**
     * Depending on the entry point, b may be a List, String, SurfaceCallback, DeviceInfo,
     * MediaMetadata, VideoSize, Consumer, PlaybackParameters, MediaController, AudioAttributes,
     * legacy ControllerInfo or PlaybackException.
     */
    public final Object b;
    public final int a;

    public d2_2(Object eventObject, int type) {
        this.a = type;
        this.b = eventObject;
    }

    @Override
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        // Tag 7 treats b as a list for c0; any other tag treats b as a String and also requires
        // the session to be a MediaLibrarySessionImpl.
        switch (this.a) {
            case 7:
                return MediaSessionStub.c0((List) this.b, session, controllerInfo, sequenceNumber);
            default:
                // A plain MediaSessionImpl passed with a non-7 tag throws here on the session
                // cast.
                return MediaSessionStub.x0((String) this.b, (MediaLibrarySessionImpl) session, controllerInfo, sequenceNumber);
        }
    }

    @Override
    public final void run(IMediaSession session, int sequenceNumber) {
        // Ignores a; b must be a SurfaceCallback.
        MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) this.b, session, sequenceNumber);
    }

    @Override
    public final void run(MediaSession.ControllerCb callback, int sequenceNumber) {
        // Tag 4 sends a DeviceInfo and tag 5 a MediaMetadata; every other tag treats b as a
        // VideoSize.
        switch (this.a) {
            case 4:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) this.b, callback, sequenceNumber);
                break;
            case 5:
                MediaSessionImpl.PlayerListener.h((MediaMetadata) this.b, callback, sequenceNumber);
                break;
            default:
                MediaSessionImpl.PlayerListener.c((VideoSize) this.b, callback, sequenceNumber);
                break;
        }
    }

    @Override
    public final void run(PlayerWrapper player, MediaSession.ControllerInfo controllerInfo) {
        // Ignores a and passes b on as the Consumer that t0 receives along with the player and
        // controller.
        MediaSessionStub.t0((Consumer) this.b, player, controllerInfo);
    }

    @Override
    public final void accept(Object value) {
        // Tag 8 applies stored PlaybackParameters to the incoming PlayerWrapper; every other tag
        // treats b as the MediaController and the incoming value as its listener.
        switch (this.a) {
            case 8:
                MediaSessionStub.P0((PlaybackParameters) this.b, (PlayerWrapper) value);
                break;
            default:
                MediaController.a((MediaController) this.b, (MediaController.Listener) value);
                break;
        }
    }

    @Override
    public final void invoke(Object player) {
        // Tag 0 sends AudioAttributes and tag 2 a legacy ControllerInfo; every other tag,
        // including 1, treats b as a PlaybackException.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.N0((AudioAttributes) this.b, (Player.Listener) player);
                break;
            case 2:
                MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) player);
                break;
            default:
                MediaControllerImplLegacy.l((PlaybackException) this.b, (Player.Listener) player);
                break;
        }
    }
}
