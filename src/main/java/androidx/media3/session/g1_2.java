/*
 * Wraps one PlaybackException so the same error can be sent to each Player.Listener through a
 * ListenerSet or to one controller callback under a sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g1_2
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask {
  public final PlaybackException a;

  public g1_2(PlaybackException playerError) {
    this.a = playerError;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.g(
        this.a, (Player.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    MediaSessionImpl.PlayerListener.g(this.a, callback, seq);
  }
}
