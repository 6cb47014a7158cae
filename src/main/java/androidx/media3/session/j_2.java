/*
 * Binds a kind and two objects and forwards them through five interfaces: the session-stub run,
 * accept and invoke switch on kind to choose a static helper and cast types, while the
 * remote-controller and legacy-stub run methods ignore kind and fix the types themselves.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class j_2 implements Consumer,
        ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask {
  // Selects which call the switching methods make.
  public final int a;
  public final Object b;
  public final Object c;

  public j_2(int kind, Object first, Object second) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    int kind = this.a;
    Object first = this.b;
    Object second = this.c;
    // Kind 7 reads first as a Rating; every other kind reads it as LibraryParams and needs a
    // MediaLibrarySessionImpl session, or the cast throws.
    switch (kind) {
      case 7:
        return MediaSessionStub.y0((String) second, (Rating) first, session, controller, sequenceNumber);
      default:
        return MediaSessionStub.N0((String) second, (MediaLibraryService.LibraryParams) first,
                (MediaLibrarySessionImpl) session, controller, sequenceNumber);
    }
  }

  /**
   * Puts the Bundleable in b and the text in c, the slots the session-stub run reads as first and
   * second.
   */
  public j_2(String text, Bundleable bundleable, int kind) {
    this.a = kind;
    this.c = text;
    this.b = bundleable;
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    // Both slots must hold PlayerWrapper objects here; kind is not read.
    MediaSessionImpl.a((PlayerWrapper) this.b, (PlayerWrapper) this.c, callback, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.b, (MediaDescriptionCompat) this.c, controller);
  }

  @Override
  public void accept(Object listener) {
    int kind = this.a;
    Object second = this.c;
    Object first = this.b;
    // Kinds 0 and 3 are matched; every other kind, including 7, takes the legacy-controller
    // branch.
    switch (kind) {
      case 0:
        MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) first,
                (String) second, (MediaBrowser.Listener) listener);
        return;
      case 3:
        MediaControllerImplBase.h((MediaControllerImplBase) first,
                (PendingIntent) second, (MediaController.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.n((MediaControllerImplLegacy) first,
                (MediaControllerImplLegacy.ControllerInfo) second, (MediaController.Listener) listener);
        return;
    }
  }

  @Override
  public void invoke(Object listener) {
    int kind = this.a;
    Object second = this.c;
    Object first = this.b;
    // Kind 1 reads first as PlayerInfo, others as MediaItem; second is an Integer either way.
    switch (kind) {
      case 1:
        MediaControllerImplBase.P((PlayerInfo) first,
                (Integer) second,
                (Player.Listener) listener);
        return;
      default:
        MediaControllerImplBase.U0((MediaItem) first,
                (Integer) second, (Player.Listener) listener);
        return;
    }
  }
}
