/*
 * Gathers many small single-method callbacks behind one class, selected by the kind number passed
 * at construction. fromBundle_2, fromBundle and onCompleted switch on kind to choose which
 * restorer or handler to run, while the other overrides ignore kind and always behave the same
 * way. The instance holds no state beyond kind. The caller must pass the kind that matches the
 * interface it uses this object through, because an unexpected kind falls to each switch's default
 * branch.
 */
package androidx.constraintlayout.core.state

import android.os.Bundle
import android.util.Log

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Bundleable
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.DefaultExtractorsFactory

import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.reflect.Constructor
import java.util.ArrayList

import functions.Consumer2

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo

import player.TrackGroupItem
import player.Bundleable2
import player.GalleryFilter

import util.BundleUtil
import util.Checks
import util.MimeTypeUtil

import app.media.progressive.TracksGroup
import source.TracksGroupArray

import transform.Transformer
import chunk.ChunkExtraction
import chunk.TrackExtractor
import extractor.SampleOutput
import extractor.SampleExtractor
import matroska.MatroskaReader
import container.ContainerReader
import rawcc.RawCcReader
import tags.TagReader

class f_2(
    val kind: Int
) : Interpolator,
    Bundleable.Creator<Bundleable>,
    CacheKeyFactory,
    ImaServerSideAdInsertionMediaSource.StreamEventListener,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    FeatureManager.Callback,
    OnFailureListener,
    Bundleable2.BundleCreator,
    Transformer.Function,
    ChunkExtraction.Factory,
    Consumer2,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Kinds 1 to 6 restore specific media types from the bundle. Any other kind, including ones
     * meant for other interfaces, restores a TrackGroupArray.
     */
    override fun fromBundle_2(bundle: Bundle?): Bundleable {
        return when (kind) {
            1 -> AdPlaybackState.a(bundle)
            2 -> DeviceInfo.a(bundle)
            3 -> MediaItem.LocalConfiguration.a(bundle)
            4 -> Player.Commands.a(bundle)
            5 -> Timeline.a(bundle)
            6 -> VideoSize.a(bundle)
            else -> TrackGroupArray.a(bundle)
        }
    }

    /**
     * Kind 16 restores a GalleryFilter, and every other kind restores a track group array from a
     * stored parcelable list.
     */
    override fun fromBundle(bundle: Bundle): Bundleable2 {
        return when (kind) {
            16 -> {
                // The stored type field must equal 3 for the check to receive true. A missing
                // field reads as -1, which does not match.
                val matchesType = bundle.getInt(GalleryFilter.fieldKey(0), -1) == 3
                Checks.checkArgument(matchesType)

                // When field 1 is true, field 2 (default false) is passed to the constructor;
                // otherwise the no-argument constructor is used.
                if (bundle.getBoolean(GalleryFilter.fieldKey(1), false)) {
                    val vararg = bundle.getBoolean(GalleryFilter.fieldKey(2), false)
                    GalleryFilter(vararg)
                } else {
                    GalleryFilter()
                }
            }
            else -> {
                val creator = TracksGroup.CREATOR
                val empty = TracksGroupArray.EMPTY
                // An empty ImmutableList is passed as the fallback for the list stored under key
                // Integer.toString(0, 36).
                val list = BundleUtil.fromBundleList(
                    creator,
                    bundle.getParcelableArrayList(Integer.toString(0, 36)),
                    ImmutableList.of()
                )
                val trackGroups = TracksGroupArray(
                    list.toTypedArray()
                )
                trackGroups
            }
        }
    }

    override fun apply(value: Any?): Any? {
        // This only narrows the type: null passes through, and a value of any other type throws
        // ClassCastException.
        return value as StreamingInfo?
    }

    override fun createExtractorForFormat(
        trackType: Int,
        format: TrackGroupItem,
        enableFlag: Boolean,
        list: ArrayList<*>?,
        output: SampleOutput
    ): TrackExtractor? {
        val extractor: SampleExtractor
        val s = format.mimeType
        // For text MIME types, only application/x-rawcc gets an extractor; any other text type
        // returns null.
        return if (MimeTypeUtil.isText(s)) {
            if (!"application/x-rawcc".equals(s)) {
                null
            } else {
                extractor = RawCcReader(format)
                TrackExtractor(
                    extractor,
                    trackType,
                    format
                )
            }
        } else if (s == null || !s.startsWith("video/webm") && !s.startsWith("audio/webm") && !s.startsWith("application/webm") && !s.startsWith("video/x-matroska") && !s.startsWith("audio/x-matroska") && !s.startsWith("application/x-matroska")) {
            // enableFlag maps to the flag value 4 when true and 0 when false.
            val flags = if (enableFlag) 4 else 0
            extractor = ContainerReader(flags, null, list, output)
            TrackExtractor(
                extractor,
                trackType,
                format
            )
        } else {
            // WebM and Matroska types are read by MatroskaReader, constructed with the argument 1.
            extractor = MatroskaReader(1)
            TrackExtractor(
                extractor,
                trackType,
                format
            )
        }
    }

    override fun buildCacheKey(spec: DataSpec?): String {
        return CacheKeyFactory.a(spec)
    }

    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        val predicate = TagReader.FRAME_PREDICATE
        // Returns true for exactly two fixed sequences of id0 to id2. In each, id3 must also match
        // unless version is 2, in which case any id3 is accepted.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2)
    }

    override fun getConstructor(): Constructor<*> {
        return DefaultExtractorsFactory.b()
    }

    override fun getInterpolation(value: Float): Float {
        return Transition.g(value)
    }

    /**
     * Kinds 11 and 12 pick their own handlers, and any other kind goes to the c handler.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            11 -> FacebookSdk.c(enabled)
            12 -> `AppEventsManager$start$1`.p(enabled)
            else -> `AppEventsManager$start$1`.c(enabled)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        // Formats the failure as "code: message" and only logs it at debug level; nothing is
        // rethrown or retried.
        val text = String.format("%s: %s", error.errorCode, error.message)
        Log.d("aaa", text)
    }

    /**
     * The failure exception is handed to FirebaseCrashlytics.a and not rethrown.
     */
    override fun onFailure(exception: Exception) {
        FirebaseCrashlytics.a(exception)
    }

    override fun onStreamIdChanged(item: MediaItem?, streamId: String?) {
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder.a(item, streamId)
    }
}
