/*
 * Defers one no-argument call on a stored owner, such as releasing a SequencedFutureManager, so it
 * can be posted as a Runnable.
 */
package androidx.media3.session;

public final class g4_2 implements Runnable {
  // Selects which action run() performs on the owner.
  public final int a;
  public final Object b;

  public g4_2(Object owner, int kind) {
    this.a = kind;
    this.b = owner;
  }

  @Override
  public final void run() {
    int kind = this.a;
    Object owner = this.b;
    // Kinds other than 0 and 1 all take the service branch, so the owner must then be a
    // MediaSessionService or the cast throws.
    switch (kind) {
      case 0:
        MediaSessionImpl.b((MediaSessionImpl) owner);
        return;
      case 1:
        SequencedFutureManager sequencedFutureManager = (SequencedFutureManager) owner;
        sequencedFutureManager.release();
        return;
      default:
        MediaSessionService.a((MediaSessionService) owner);
        return;
    }
  }
}
