/*
 * Carries a kind, a ControllerInfo and three untyped slots so one of two stub calls can be posted
 * as a Runnable; the slots change meaning with kind.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

public final class h3_2 implements Runnable {
  // Selects which call run() makes.
  public final int a;
  public final Object c;
  public final MediaSession.ControllerInfo b;
  public final Object d;
  public final Object f;

  public h3_2(int kind, MediaSession.ControllerInfo controllerInfo, Object target, Object result, Object extra) {
    this.a = kind;
    this.c = target;
    this.b = controllerInfo;
    this.d = result;
    this.f = extra;
  }

  @Override
  public final void run() {
    int kind = this.a;
    MediaSession.ControllerInfo controllerInfo = this.b;
    Object extra = this.f;
    Object result = this.d;
    Object target = this.c;
    // Kind 0 reads the slots as legacy stub, browser result and String; any other kind reads them
    // as MediaSessionStub, MediaSessionImpl and IMediaController.
    switch (kind) {
      case 0:
        MediaLibraryServiceLegacyStub.e((MediaLibraryServiceLegacyStub) target, controllerInfo, (MediaBrowserServiceCompat.Result) result, (String) extra);
        return;
      default:
        MediaSessionStub.Y((MediaSessionStub) target, controllerInfo, (MediaSessionImpl) result, (IMediaController) extra);
        return;
    }
  }
}
