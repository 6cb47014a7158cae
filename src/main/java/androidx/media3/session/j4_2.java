/*
 * Posts one of two MediaSessionImpl static calls for a given controller as a Runnable; kind 0
 * calls g and every other kind calls s, both with the session and the ControllerInfo.
 */
package androidx.media3.session;

public final class j4_2 implements Runnable {
  // Selects which session call run() makes.
  public final int a;
  public final MediaSessionImpl b;
  public final MediaSession.ControllerInfo c;

  public j4_2(
      MediaSessionImpl mediaSessionImpl,
      MediaSession.ControllerInfo controllerInfo,
      int kind) {
    this.a = kind;
    this.b = mediaSessionImpl;
    this.c = controllerInfo;
  }

  @Override
  public final void run() {
    int kind = this.a;
    MediaSession.ControllerInfo controllerInfo = this.c;
    MediaSessionImpl mediaSessionImpl = this.b;
    switch (kind) {
      case 0:
        MediaSessionImpl.g(mediaSessionImpl, controllerInfo);
        return;
      default:
        MediaSessionImpl.s(mediaSessionImpl, controllerInfo);
        return;
    }
  }
}
