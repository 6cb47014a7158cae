/*
 * Gathers several stateless single-method adapters: restoring SessionPositionInfo from a bundle,
 * seeking a PlayerWrapper forward, and deriving a notification id from the session.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.Parcel;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class j6_2 implements Consumer,
        Bundleable.Creator,
        DefaultMediaNotificationProvider.NotificationIdProvider {

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    return SessionPositionInfo.a(bundle);
  }

  @Override
  public void accept(Object player) {
    ((PlayerWrapper) player).seekForward();
  }

  /**
   * enforceInterface throws SecurityException when the parcel's interface token differs from
   * descriptor; otherwise the next strong binder becomes an IMediaController proxy.
   */
  public static IMediaController a(Parcel in, String descriptor) {
    in.enforceInterface(descriptor);
    return IMediaController.Stub
            .asInterface(in.readStrongBinder());
  }

  @Override
  public int getNotificationId(MediaSession session) {
    return DefaultMediaNotificationProvider.a(session);
  }
}
