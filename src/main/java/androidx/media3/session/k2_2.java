/*
 * Holds one target and a kind and forwards the target through six interfaces; only invoke switches
 * on kind, and each run method casts the target to the one type it expects, so calling a method
 * whose cast does not match the target throws ClassCastException.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class k2_2
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaControllerStub.ControllerTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask {
  // Selects which call invoke() makes.
  public final int a;
  public final Object b;

  public k2_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final void invoke(Object listener) {
    int kind = this.a;
    Object target = this.b;
    // Kind 0 passes MediaMetadata, kind 2 a legacy ControllerInfo, and every other kind a
    // MediaControllerImplLegacy.
    switch (kind) {
      case 0:
        MediaControllerImplBase.U((MediaMetadata) target, (Player.Listener) listener);
        return;
      case 2:
        MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo) target, (Player.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.r((MediaControllerImplLegacy) target, (Player.Listener) listener);
        return;
    }
  }

  @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    // Here the target must be a PendingIntent, whatever kind was given.
    MediaSessionImpl.c((PendingIntent) this.b, controllerCb, seq);
  }

  @Override // androidx.media3.session.MediaSessionStub.SessionTask
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
    return MediaSessionStub.e1((MediaItem) this.b, mediaSessionImpl, controllerInfo, sequenceNumber);
  }

  @Override
  public void run(IMediaSession iface, int seq) {
    // The target must be a SurfaceCallback for this IMediaSession task.
    MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.b, iface, seq);
  }

  @Override
  public void run(MediaControllerImplBase controllerImpl) {
    // The controller-task run expects a Bundle target.
    MediaControllerStub.R((Bundle) this.b, controllerImpl);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.v((MediaSessionLegacyStub) this.b, controller);
  }
}
