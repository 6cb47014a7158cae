/*
 * Adapts a LibraryResult into the next future of a Guava async chain by handing it to one of two
 * MediaLibraryServiceLegacyStub helpers chosen by kind.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class g3_2 implements AsyncFunction {
  // Selects which stub method apply() delegates to.
  public final int a;
  public final MediaLibraryServiceLegacyStub b;

  public g3_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int kind) {
    this.a = kind;
    this.b = mediaLibraryServiceLegacyStub;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    int kind = this.a;
    MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = this.b;
    // Only kind 0 is matched; every other value uses n, and any input that is not a LibraryResult
    // fails the cast.
    switch (kind) {
      case 0:
        return MediaLibraryServiceLegacyStub.d(mediaLibraryServiceLegacyStub, (LibraryResult) input);
      default:
        return MediaLibraryServiceLegacyStub.n(mediaLibraryServiceLegacyStub, (LibraryResult) input);
    }
  }
}
