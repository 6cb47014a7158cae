/*
 * Delivers one boolean along three paths: to each Player.Listener via ListenerSet, to a controller
 * callback under a sequence number, or to a PlayerWrapper as a Consumer.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class j2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {

  public final boolean a;

  public j2_2(boolean flag) {
    this.a = flag;
  }

  @Override
  public void invoke(Object listener) {
    boolean flag = this.a;
    MediaControllerImplBase.p0(flag, (Player.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int seq) {
    MediaSessionImpl.PlayerListener.w(this.a, callback, seq);
  }

  @Override
  public void accept(Object item) {
    MediaSessionStub.u0(this.a, (PlayerWrapper) item);
  }
}
