/*
 * Stores the arguments for one deferred call and forwards them unchanged when run; each
 * constructor fills the slots for only one of the two run methods.
 */
package androidx.media3.session;

import java.util.List;

public final class g0_2
    implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
  /**
   * c and d hold different types per constructor; calling a run method on an instance built by the
   * other constructor makes its casts throw ClassCastException.
   */
  public final Object c;
  public final Object d;
  public final int a;
  public final int b;

  public g0_2(
      MediaControllerImplBase controller, List itemList, int firstIndex, int secondIndex) {
    this.c = controller;
    this.d = itemList;
    this.a = firstIndex;
    this.b = secondIndex;
  }

  public g0_2(
      String key, int firstValue, int secondValue, MediaLibraryService.LibraryParams params) {
    this.c = key;
    this.a = firstValue;
    this.b = secondValue;
    this.d = params;
  }

  @Override
  public void run(IMediaSession iface, int seq) {
    MediaControllerImplBase.h1(
        (MediaControllerImplBase) this.c,
        (List) this.d,
        this.a,
        this.b,
        iface,
        seq);
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    return MediaSessionStub.U0(
        (String) this.c,
        this.a,
        this.b,
        (MediaLibraryService.LibraryParams) this.d,
        (MediaLibrarySessionImpl) session,
        controller,
        sequenceNumber);
  }
}
