/*
 * Bundles several unrelated single-method callbacks into one final class, so one instance can be
 * handed to media, remote-config, feature-manager, codec-ranking and serialization APIs. The int
 * given to the constructor is kept in type and decides the branch in fromBundle_2, fromBundle and
 * onCompleted, with any unmatched value falling to the default branch. The other methods ignore
 * type and forward straight to a static helper. The fromBundle branches rebuild track-selection,
 * rating and track-group objects from Bundle entries keyed by field index, using defaults for
 * missing keys.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import de.galvovio.west_ham_united.ui.login_register.LoginRegisterState;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import codec.CodecInfo;
import codec.CodecUtil;

import player.Bundleable2;
import player.EmptyRating;
import player.EmptyTrackSelection;
import player.TrackGroupItem;

import app.media.progressive.TracksGroup;

import animation.ViewMargins;

import util.Assertions2;
import util.BundleUtil;
import util.ValueConsumer;

/** Implements several callback interfaces at once; {@link #type} selects the behaviour. */
public final class TypeSwitchAdapter
    implements Interpolator, DebugViewProvider, Bundleable.Creator, HlsExtractorFactory,
        Id3Decoder.FramePredicate, FeatureManager.Callback, SuccessContinuation,
        Bundleable2.BundleCreator, ValueConsumer, CodecUtil.CodecFilter, ViewMargins.Callback {
  /**
   * Fixed at construction and selects the case in the switching methods, so one instance gives the
   * same kind of answer on every call.
   */
  public final int type;

  @Override
  public final Bundleable fromBundle_2(Bundle bundle) {
    switch (type) {
      case 2:
        return MediaItem.LiveConfiguration.a(bundle);
      case 3:
        return PlaybackParameters.a(bundle);
      case 4:
        return ThumbRating.b(bundle);
      default:
        return Tracks.Group.a(bundle);
    }
  }

  @Override
  public final Bundleable2 fromBundle(Bundle bundle) {
    switch (type) {
      case 12:
        // Proceeds only if the int under field key 0 is 0; a missing key reads as -1 and so never
        // passes.
        Assertions2.checkArgument(bundle.getInt(EmptyTrackSelection.keyForField(0), -1) == 0);
        boolean z = bundle.getBoolean(EmptyTrackSelection.keyForField(1), false);
        // When the field 1 flag is false or absent, the no-argument constructor is used and field
        // 2 is never read.
        return z
            ? new EmptyTrackSelection(bundle.getBoolean(EmptyTrackSelection.keyForField(2), false))
            : new EmptyTrackSelection();
      case 13:
        // Integer.toString(n, 36) gives "0" and "1" here, so the keys are plain digits; the int
        // under "0" must be 1, and -1 is read when it is absent.
        Assertions2.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        // -1.0f doubles as the absent marker: a missing value and a stored -1 both give the
        // no-argument rating, while a stored 3.5 gives EmptyRating(3.5f).
        return f == -1.0f ? new EmptyRating() : new EmptyRating(f);
      default:
        // Decodes the parcelable list under key "0" with TrackGroupItem.CREATOR, supplying an
        // empty immutable list as the fallback argument.
        List<TrackGroupItem> fromBundleList =
            BundleUtil.fromBundleList(
                TrackGroupItem.CREATOR,
                bundle.getParcelableArrayList(Integer.toString(0, 36)),
                ImmutableList.of());
        // A missing key "1" yields an empty string rather than null.
        String string = bundle.getString(Integer.toString(1, 36), "");
        return new TracksGroup(string, fromBundleList.toArray(new TrackGroupItem[0]));
    }
  }

  public TypeSwitchAdapter(int type) {
    this.type = type;
  }

  /**
   * Ignores type; an argument of any other class fails with ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((com.kaltura.android.exoplayer2.drm.e.a_2) obj).a();
  }

  @Override
  public final HlsMediaChunkExtractor createExtractor(
      Uri uri,
      Format format,
      List list,
      TimestampAdjuster timestampAdjuster,
      Map map,
      ExtractorInput extractorInput,
      PlayerId playerId) {
    return MediaParserHlsMediaChunkExtractor.a(
        uri, format, list, timestampAdjuster, map, extractorInput, playerId);
  }

  @Override
  public final boolean evaluate(int i9, int i10, int i11, int i12, int i13) {
    return Id3Decoder.a(i9, i10, i11, i12, i13);
  }

  @Override
  public final SurfaceView getDebugPreviewSurfaceView(int i9, int i10) {
    return DebugViewProvider.a(i9, i10);
  }

  @Override
  public final float getInterpolation(float f) {
    return Transition.b(f);
  }

  @Override
  public final int getScore(Object obj) {
    Pattern pattern = CodecUtil.pattern;
    // Ranks codecs by name prefix only: "OMX.google.aac.decoder" scores 1 and any other name
    // scores 0.
    return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
  }

  @Override
  public final void onComplete() {
    int state = LoginRegisterState.state;
  }

  @Override
  public final void onCompleted(boolean z) {
    // Types 8 and 9 have their own targets; every other value, including ones meant for other
    // interfaces, goes to the default call.
    switch (type) {
      case 8:
        FacebookSdk.d(z);
        break;
      case 9:
        AppEventsManager$start$1.n(z);
        break;
      default:
        AppEventsManager$start$1.d(z);
        break;
    }
  }

  @Override
  public final Task then(Object obj) {
    // Casts its argument to FetchResponse, so any other object throws ClassCastException.
    return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
  }
}
