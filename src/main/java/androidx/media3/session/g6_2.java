/*
 * Stateless apart from kind, which decides the result of each of its three interfaces: a
 * media-items task, a one-step PlayerWrapper action, or a Bundleable creator.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class g6_2
    implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator {
  // Selects the behaviour of each implemented method.
  public final int a;

  public g6_2(int kind) {
    this.a = kind;
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    int kind = this.a;
    switch (kind) {
      case 0:
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
        return;
      default:
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
        return;
    }
  }

  @Override
  public void accept(Object player) {
    // Kind 1 skips to the next item; any other kind, including 0, prepares the player.
    switch (this.a) {
      case 1:
        ((PlayerWrapper) player).seekToNext();
        return;
      default:
        ((PlayerWrapper) player).prepare();
        return;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // Kind 4 restores a session token from the bundle; every other kind restores a LibraryResult.
    switch (this.a) {
      case 4:
        return SessionTokenImplBase.a(bundle);
      default:
        return LibraryResult.d(bundle);
    }
  }
}
