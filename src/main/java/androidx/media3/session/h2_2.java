/*
 * Pairs one object with one int, used as an argument in every method rather than as a selector;
 * each of the four interfaces casts the object to its own type and forwards both to a static
 * helper.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

public final class h2_2
    implements MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        Consumer {
  public final Object b;
  public final int a;

  public h2_2(Object target, int value) {
    this.b = target;
    this.a = value;
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    MediaSessionImpl.PlayerListener.e(
        (Timeline) this.b, this.a, callback, seq);
  }

  @Override
  public void run(IMediaSession iface, int seq) {
    MediaControllerImplBase.K((MediaControllerImplBase) this.b, this.a, iface, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.u(
        (MediaSessionLegacyStub) this.b,
        controller,
        this.a);
  }

  /**
   * The object here must be a ControllerInfo and the incoming value a ListenableFuture; other
   * types fail the casts.
   */
  @Override
  public void accept(Object result) {
    MediaSessionStub.I0(
        (MediaSession.ControllerInfo) this.b,
        this.a,
        (ListenableFuture) result);
  }
}
