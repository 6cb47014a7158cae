/*
 * Binds a kind, an owner and a boolean so they can be applied later to a listener, player or
 * IMediaSession; accept switches on kind, while run ignores it and always treats the owner as a
 * MediaControllerImplBase.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class i0_2 implements MediaControllerImplBase.RemoteSessionTask,
                                   Consumer {

  // Selects which call accept() makes.
  public final int a;
  public final Object c;
  public final boolean b;

  public i0_2(int kind, Object owner, boolean flag) {
    this.a = kind;
    this.c = owner;
    this.b = flag;
  }

  @Override
  public void accept(Object listener) {
    int kind = this.a;
    boolean flag = this.b;
    Object owner = this.c;
    // Kind 1 expects a legacy callback owner and a MediaController.Listener; every other kind
    // expects a Bundle and a PlayerWrapper.
    switch (kind) {
      case 1:
        MediaControllerImplLegacy.ControllerCompatCallback.d(
                (MediaControllerImplLegacy.ControllerCompatCallback) owner,
                flag,
                (MediaController.Listener) listener);
        return;
      default:
        MediaSessionStub.W0((Bundle) owner,
                flag,
                (PlayerWrapper) listener);
        return;
    }
  }

  @Override
  public void run(IMediaSession iface, int seq) {
    MediaControllerImplBase.j0((MediaControllerImplBase) this.c, this.b, iface, seq);
  }
}
