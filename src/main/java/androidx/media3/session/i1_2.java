/*
 * Holds two objects so they can be applied to a listener later, either as a ListenerSet event or a
 * Consumer; only accept consults kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class i1_2 implements ListenerSet.Event, Consumer {

  // Selects which call accept() makes.
  public final int a;
  public final Object b;
  public final Object c;

  public i1_2(int kind, Object first, Object second) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override // androidx.media3.common.util.ListenerSet.Event
  public void invoke(Object listener) {
    // Needs b to be a PlayerInfo and c an Integer regardless of kind, since the kind field is not
    // read here.
    MediaControllerImplBase.d((PlayerInfo) this.b, (Integer) this.c, (Player.Listener) listener);
  }

  @Override // androidx.media3.common.util.Consumer
  public final void accept(Object listener) {
    int kind = this.a;
    Object second = this.c;
    Object first = this.b;
    // Kind 1 pairs a legacy controller with its ControllerInfo; other kinds pair a compat callback
    // with a Bundle.
    switch (kind) {
      case 1:
        MediaControllerImplLegacy.i((MediaControllerImplLegacy) first, (MediaControllerImplLegacy.ControllerInfo) second, (MediaController.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) first, (Bundle) second, (MediaController.Listener) listener);
        return;
    }
  }
}
