/*
 * Carries two objects and a kind so a two-argument static call can be posted later as a Runnable;
 * each kind fixes the types both objects are cast to.
 */
package androidx.media3.session;

import android.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class g_2 implements Runnable {
  // Selects which call run() makes with the two stored objects.
  public final int a;
  public final Object b;
  public final Object c;

  public g_2(int kind, Object first, Object second) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.a;
    Object second = this.c;
    Object first = this.b;
    // Kinds 0 to 3 are matched; any other value takes the MediaSessionStub branch, so first must
    // then be a stub and second a ControllerInfo.
    switch (kind) {
      case 0:
        MediaBrowser.Builder.a((MediaControllerHolder) first, (MediaBrowser) second);
        break;
      case 1:
        MediaLibraryServiceLegacyStub.q((ListenableFuture) first, (MediaBrowserServiceCompat.Result) second);
        break;
      case 2:
        MediaSessionImpl.y((MediaSessionImpl) first, (MediaSession.ControllerInfo) second);
        break;
      case 3:
        MediaSessionLegacyStub.q((ListenableFuture) first, (ResultReceiver) second);
        break;
      default:
        MediaSessionStub.k0((MediaSessionStub) first, (MediaSession.ControllerInfo) second);
        break;
    }
  }
}
