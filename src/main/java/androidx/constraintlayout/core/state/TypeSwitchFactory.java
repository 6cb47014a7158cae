/*
 * Combines callbacks used in media playback and analytics setup into one class: Bundle decoders,
 * listener and DRM event handlers, extractor and constructor suppliers, feature callbacks, a
 * remote-config continuation and a release hook. The int passed to the constructor and kept in
 * type selects the case in fromBundle_2, fromBundle and onCompleted; the other methods behave the
 * same for every type. fromBundle restores either an ad playback state, whose nested parts are
 * decoded through their own CREATORs, or a subtitle cue. The cue is assembled field by field on a
 * builder, so any key left out of the Bundle keeps the builder's own value.
 */
package androidx.constraintlayout.core.state;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.lang.reflect.Constructor;

import media.Releasable;

import player.AdGroupState;
import player.AdPlaybackState2;
import player.Bundleable2;

import text.Cue2;

/** Implements several callback interfaces at once; {@link #type} selects the behaviour. */
public final class TypeSwitchFactory
    implements Interpolator, Bundleable.Creator, ListenerSet.Event, Consumer,
        ProgressiveMediaExtractor.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        FeatureManager.Callback, SuccessContinuation, Bundleable2.BundleCreator,
        com.kaltura.android.exoplayer2.drm.f_2.b_2, Releasable {
  /**
   * Set once by the constructor; values no switch lists fall into that switch's default case.
   */
  public final int type;

  @Override
  public final Bundleable fromBundle_2(Bundle bundle) {
    // There is no case 5, so type 5 decodes as the IMA ads-loader state, like every other unlisted
    // value.
    switch (type) {
      case 1:
        return AdPlaybackState.AdGroup.a(bundle);
      case 2:
        return Format.a(bundle);
      case 3:
        return StreamKey.fromBundle(bundle);
      case 4:
        return Player.PositionInfo.a(bundle);
      case 6:
        return Timeline.Period.a(bundle);
      case 7:
        return Cue.a(bundle);
      default:
        return ImaServerSideAdInsertionMediaSource.AdsLoader.State.a(bundle);
    }
  }

  @Override
  public final Bundleable2 fromBundle(Bundle bundle) {
    switch (type) {
      case 16:
        // A missing id reads as the empty string.
        String string = bundle.getString(AdPlaybackState2.keyForField(0), "");
        string.getClass();
        Bundle bundle2 = bundle.getBundle(AdPlaybackState2.keyForField(1));
        // Absent nested bundles fall back to shared constants: LiveSettings.DEFAULT here, then
        // AdGroupState.EMPTY and Clipping.UNSET below.
        AdPlaybackState2.LiveSettings liveSettings =
            bundle2 == null
                ? AdPlaybackState2.LiveSettings.DEFAULT
                : (AdPlaybackState2.LiveSettings) AdPlaybackState2.LiveSettings.CREATOR.fromBundle(bundle2);
        Bundle bundle3 = bundle.getBundle(AdPlaybackState2.keyForField(2));
        AdGroupState adGroupState =
            bundle3 == null
                ? AdGroupState.EMPTY
                : (AdGroupState) AdGroupState.CREATOR.fromBundle(bundle3);
        Bundle bundle4 = bundle.getBundle(AdPlaybackState2.keyForField(3));
        // The third constructor argument is always null on this path.
        return new AdPlaybackState2(
            string,
            bundle4 == null
                ? AdPlaybackState2.Clipping.UNSET
                : (AdPlaybackState2.Clipping) AdPlaybackState2.ClippingBase.CREATOR.fromBundle(bundle4),
            null,
            liveSettings,
            adGroupState);
      default:
        Cue2 cue = Cue2.EMPTY;
        // Only keys present in the Bundle overwrite builder fields; the rest keep the values the
        // builder starts with.
        Cue2.CueBuilder cueBuilder = new Cue2.CueBuilder();
        CharSequence charSequence = bundle.getCharSequence(Cue2.keyForField(0));
        if (charSequence != null) {
          cueBuilder.text = charSequence;
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue2.keyForField(1));
        if (alignment != null) {
          cueBuilder.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue2.keyForField(2));
        if (alignment2 != null) {
          cueBuilder.multiRowAlignment = alignment2;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue2.keyForField(3));
        if (bitmap != null) {
          cueBuilder.bitmap = bitmap;
        }
        // Line and line type are applied as a pair: if only one of keys 4 and 5 is present,
        // neither is set.
        if (bundle.containsKey(Cue2.keyForField(4)) && bundle.containsKey(Cue2.keyForField(5))) {
          float f = bundle.getFloat(Cue2.keyForField(4));
          int i9 = bundle.getInt(Cue2.keyForField(5));
          cueBuilder.line = f;
          cueBuilder.lineType = i9;
        }
        if (bundle.containsKey(Cue2.keyForField(6))) {
          cueBuilder.lineAnchor = bundle.getInt(Cue2.keyForField(6));
        }
        if (bundle.containsKey(Cue2.keyForField(7))) {
          cueBuilder.position = bundle.getFloat(Cue2.keyForField(7));
        }
        if (bundle.containsKey(Cue2.keyForField(8))) {
          cueBuilder.positionAnchor = bundle.getInt(Cue2.keyForField(8));
        }
        // Text size reads keys 10 and 9 together and, like the line pair, is skipped unless both
        // exist.
        if (bundle.containsKey(Cue2.keyForField(10)) && bundle.containsKey(Cue2.keyForField(9))) {
          float f5 = bundle.getFloat(Cue2.keyForField(10));
          int i10 = bundle.getInt(Cue2.keyForField(9));
          cueBuilder.textSize = f5;
          cueBuilder.textSizeType = i10;
        }
        if (bundle.containsKey(Cue2.keyForField(11))) {
          cueBuilder.size = bundle.getFloat(Cue2.keyForField(11));
        }
        if (bundle.containsKey(Cue2.keyForField(12))) {
          cueBuilder.bitmapHeight = bundle.getFloat(Cue2.keyForField(12));
        }
        if (bundle.containsKey(Cue2.keyForField(13))) {
          // Key 13 sets the colour and marks it set, but the next check clears the mark unless
          // boolean key 14 is true; with key 13 present and key 14 absent, the colour is stored
          // yet windowColorSet ends false.
          cueBuilder.windowColor = bundle.getInt(Cue2.keyForField(13));
          cueBuilder.windowColorSet = true;
        }
        if (!bundle.getBoolean(Cue2.keyForField(14), false)) {
          cueBuilder.windowColorSet = false;
        }
        if (bundle.containsKey(Cue2.keyForField(15))) {
          cueBuilder.verticalType = bundle.getInt(Cue2.keyForField(15));
        }
        if (bundle.containsKey(Cue2.keyForField(16))) {
          cueBuilder.shearDegrees = bundle.getFloat(Cue2.keyForField(16));
        }
        // Builds the cue from whatever fields were copied above.
        return cueBuilder.build();
    }
  }

  public TypeSwitchFactory(int type) {
    this.type = type;
  }

  @Override
  public final void accept(Object obj) {
    ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
  }

  @Override
  public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
    return MediaParserExtractorAdapter.a(playerId);
  }

  @Override
  public final Constructor getConstructor() {
    return DefaultExtractorsFactory.c();
  }

  @Override
  public final float getInterpolation(float f) {
    return Transition.h(f);
  }

  /**
   * Ignores type and always casts to the media3 Player.Listener.
   */
  @Override
  public final void invoke(Object obj) {
    ((Player.Listener) obj).onRenderedFirstFrame();
  }

  @Override
  public final void onCompleted(boolean z) {
    // Types 12 and 13 go to their own targets; any other value reaches InstrumentManager.a.
    switch (type) {
      case 12:
        AppEventsManager$start$1.a(z);
        break;
      case 13:
        AppEventsManager$start$1.e(z);
        break;
      default:
        InstrumentManager.a(z);
        break;
    }
  }

  /**
   * Holds nothing to free, so calling it has no effect and it can be repeated.
   */
  @Override
  public final void release() {}

  @Override
  public final Task then(Object obj) {
    // Casts its argument to FetchResponse, so any other object throws ClassCastException.
    return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
  }
}
