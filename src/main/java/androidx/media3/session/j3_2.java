/*
 * Runs one step on a ListenableFuture, with the target and branch fixed by which constructor was
 * used: a browser result goes to the legacy stub, a library session to MediaLibrarySessionImpl.F.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class j3_2 implements Runnable {
  // 0 when built with a browser result, 1 when built with a library session.
  public final int a;
  public final Object c;
  public final ListenableFuture b;

  public j3_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture listenableFuture) {
    this.a = 1;
    this.c = mediaLibrarySessionImpl;
    this.b = listenableFuture;
  }

  /**
   * Argument order tells the constructors apart, so the future comes first here and second for the
   * library-session form.
   */
  public j3_2(ListenableFuture listenableFuture, MediaBrowserServiceCompat.Result result) {
    this.a = 0;
    this.b = listenableFuture;
    this.c = result;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.a;
    ListenableFuture listenableFuture = this.b;
    Object target = this.c;
    switch (kind) {
      case 0:
        MediaLibraryServiceLegacyStub.p(listenableFuture, (MediaBrowserServiceCompat.Result) target);
        break;
      default:
        MediaLibrarySessionImpl.F((MediaLibrarySessionImpl) target, listenableFuture);
        break;
    }
  }
}
