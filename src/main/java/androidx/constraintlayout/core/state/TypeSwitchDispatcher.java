/*
 * Groups single-method callbacks into one class: audio, rating, timeline and cue deserialization,
 * listener events, DRM event dispatch, Graph API request creation and feature callbacks. The
 * constructor's int, kept in type, picks the branch in fromBundle_2, fromBundle, invoke and
 * onCompleted, and unmatched values go to each switch's default. accept, createPostRequest and
 * getInterpolation ignore type. The fromBundle branches rebuild clipping settings, a timeline
 * period or a track list from a Bundle whose keys come from each target class's keyForField,
 * substituting defaults for absent keys.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

import java.util.ArrayList;

import player.AdPlaybackState2;
import player.Bundleable2;
import player.Player2;
import player.Timeline2;

import tracks.Tracks;

import util.Assertions2;
import util.Listener;

/** Implements several callback interfaces at once; {@link #type} selects the behaviour. */
public final class TypeSwitchDispatcher
    implements Interpolator, Bundleable.Creator, ListenerSet.Event, Consumer,
        FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Listener.Handler,
        Bundleable2.BundleCreator {
  /**
   * Set once by the constructor; a value no switch lists lands in that switch's default case.
   */
  public final int type;

  @Override
  public final Bundleable fromBundle_2(Bundle bundle) {
    switch (type) {
      case 1:
        return AudioAttributes.a(bundle);
      case 2:
        return HeartRating.b(bundle);
      case 3:
        return MediaItem.RequestMetadata.a(bundle);
      case 4:
        return Rating.a(bundle);
      case 5:
        return Timeline.Window.a(bundle);
      default:
        return CueGroup.a(bundle);
    }
  }

  @Override
  public final Bundleable2 fromBundle(Bundle bundle) {
    switch (type) {
      case 14:
        AdPlaybackState2.ClippingBase.Builder builder = new AdPlaybackState2.ClippingBase.Builder();
        // Start position defaults to 0 when absent and must not be negative, so a stored -5 fails
        // the check before the builder is filled.
        long j = bundle.getLong(AdPlaybackState2.ClippingBase.keyForField(0), 0L);
        Assertions2.checkArgument(j >= 0);
        builder.startPositionMs = j;
        // Long.MIN_VALUE is the fallback end position when field 1 is absent; it goes through the
        // setter rather than a direct field write.
        builder.setEndPositionMs(bundle.getLong(AdPlaybackState2.ClippingBase.keyForField(1), Long.MIN_VALUE));
        // This flag and the two after it default to false when their keys are missing.
        builder.relativeToLiveWindow = bundle.getBoolean(AdPlaybackState2.ClippingBase.keyForField(2), false);
        builder.relativeToDefaultPosition = bundle.getBoolean(AdPlaybackState2.ClippingBase.keyForField(3), false);
        builder.startsAtKeyFrame = bundle.getBoolean(AdPlaybackState2.ClippingBase.keyForField(4), false);
        return new AdPlaybackState2.Clipping(builder);
      case 16:
        // Missing fields fall back to 0 for the index, Long.MIN_VALUE + 1 for duration, 0 for
        // position and false for the placeholder flag, since getBoolean without a default returns
        // false.
        int i9 = bundle.getInt(Timeline2.Period.keyForField(0), 0);
        long durationUs = bundle.getLong(Timeline2.Period.keyForField(1), -9223372036854775807L);
        long positionUs = bundle.getLong(Timeline2.Period.keyForField(2), 0L);
        boolean placeholder = bundle.getBoolean(Timeline2.Period.keyForField(3));
        Bundle tracksBundle = bundle.getBundle(Timeline2.Period.keyForField(4));
        // A nested tracks Bundle is decoded through Tracks.CREATOR; when it is absent, the shared
        // Tracks.EMPTY is used.
        Tracks tracks = tracksBundle != null ? (Tracks) Tracks.CREATOR.fromBundle(tracksBundle) : Tracks.EMPTY;
        Timeline2.Period period = new Timeline2.Period();
        // The first two arguments to set are passed as null.
        period.set(null, null, i9, durationUs, positionUs, tracks, placeholder);
        return period;
      default:
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Tracks.keyForField(1));
        Tracks.TrackGroupEntry[] entries;
        // An absent list yields a zero-length array instead of failing, so a Bundle without field
        // 1 decodes to a Tracks with no entries.
        if (parcelableArrayList == null) {
          entries = new Tracks.TrackGroupEntry[0];
        } else {
          entries = new Tracks.TrackGroupEntry[parcelableArrayList.size()];
          for (int i10 = 0; i10 < parcelableArrayList.size(); i10++) {
            // Each element must be a Bundle; it is decoded by the entry creator and kept at the
            // same index.
            entries[i10] = (Tracks.TrackGroupEntry) Tracks.TrackGroupEntry.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i10));
          }
        }
        // Fields 2 and 3 default to 0 and Long.MIN_VALUE + 1, and field 4 defaults to 0 through
        // getInt.
        return new Tracks(null, entries, bundle.getLong(Tracks.keyForField(2), 0L), bundle.getLong(Tracks.keyForField(3), -9223372036854775807L), bundle.getInt(Tracks.keyForField(4)));
    }
  }

  public TypeSwitchDispatcher(int type) {
    this.type = type;
  }

  @Override
  public final void accept(Object obj) {
    ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
  }

  @Override
  public final GraphRequest createPostRequest(AccessToken accessToken, String str, json.JsonObject2 jsonObject, GraphRequest.Callback callback) {
    return FacebookSdk.a(accessToken, str, jsonObject, callback);
  }

  @Override
  public final float getInterpolation(float f) {
    return Transition.e(f);
  }

  @Override
  public final void invoke(Object obj) {
    // Type 7 targets the media3 Player.Listener; any other type casts to Player2.EventListener, so
    // the listener set must hold objects of the matching kind.
    switch (type) {
      case 7:
        ((Player.Listener) obj).onRenderedFirstFrame();
        break;
      default:
        ((Player2.EventListener) obj).onRenderedFirstFrame();
        break;
    }
  }

  @Override
  public final void onCompleted(boolean z) {
    // Types 10 and 11 are routed explicitly; all other values reach InstrumentManager.b.
    switch (type) {
      case 10:
        AppEventsManager$start$1.f(z);
        break;
      case 11:
        AppEventsManager$start$1.j(z);
        break;
      default:
        InstrumentManager.b(z);
        break;
    }
  }
}
