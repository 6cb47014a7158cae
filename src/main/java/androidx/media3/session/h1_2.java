/*
 * Pairs one object with one int and forwards them through five callback interfaces; in the three
 * switching methods the int picks the static helper, while run(MediaControllerImplBase) and the
 * MediaItemPlayerTask run pass it on as a plain value and invoke ignores it.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class h1_2
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask,
        MediaControllerStub.ControllerTask,
        MediaSessionStub.MediaItemPlayerTask {
  // Selects the call in the switching methods and is also passed on as a value.
  public final int a;
  public final Object b;

  /**
   * Stores code and intent for run(MediaControllerImplBase), which hands both to
   * MediaControllerStub.c0.
   */
  public h1_2(int code, PendingIntent intent) {
    this.a = code;
    this.b = intent;
  }

  public h1_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    int kind = this.a;
    Object target = this.b;
    // Kind 4 treats the target as a Rating; any other kind treats it as a String and requires the
    // session to be a MediaLibrarySessionImpl, or the cast throws.
    switch (kind) {
      case 4:
        return MediaSessionStub.R((Rating) target, session, controller, sequenceNumber);
      default:
        return MediaSessionStub.V(
            (String) target, (MediaLibrarySessionImpl) session, controller, sequenceNumber);
    }
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    PendingIntent sessionActivity = (PendingIntent) this.b;
    MediaControllerStub.c0(this.a, sessionActivity, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    int kind = this.a;
    Object target = this.b;
    // Kind 1 expects a Bundle and kind 2 AudioAttributes; every other kind casts the target to
    // TrackSelectionParameters.
    switch (kind) {
      case 1:
        MediaSessionImpl.D((Bundle) target, callback, seq);
        return;
      case 2:
        MediaSessionImpl.PlayerListener.i((AudioAttributes) target, callback, seq);
        return;
      default:
        MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) target, callback, seq);
        return;
    }
  }

  @Override
  public void run(
      PlayerWrapper player, MediaSession.ControllerInfo controller, List itemList) {
    MediaSessionStub.V0(
        (MediaSessionStub) this.b, this.a, player, controller, itemList);
  }

  @Override
  public void invoke(Object listener) {
    // Does not consult a, so the target must be a PlaybackException whatever kind was given.
    MediaControllerImplBase.Q((PlaybackException) this.b, (Player.Listener) listener);
  }
}
