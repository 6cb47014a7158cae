/*
 * Posts one call on a stored owner: kind 0 hands a MediaSessionImpl to MediaSessionImpl.n, and any
 * other kind releases a MediaController.
 */
package androidx.media3.session;

public final class h4 implements Runnable {
  // Selects which owner type run() releases.
  public final int a;
  public final Object b;

  public h4(Object owner, int kind) {
    this.a = kind;
    this.b = owner;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.a;
    Object owner = this.b;
    switch (kind) {
      case 0:
        MediaSessionImpl.n((MediaSessionImpl) owner);
        break;
      default:
        ((MediaController) owner).release();
        break;
    }
  }
}
