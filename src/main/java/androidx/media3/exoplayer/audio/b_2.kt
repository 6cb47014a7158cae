/*
 * Another multiplexed Runnable. An integer code picks one of fourteen deferred actions, and two
 * untyped slots supply the receiver and the argument, cast separately in each branch. Codes 0 to 7
 * forward to static helpers. The rest act inline, from acquiring a DRM session and resuming a
 * deferred URI load to releasing a video event and bulk-inserting rows through Room DAOs.
 */
package androidx.media3.exoplayer.audio

import android.net.Uri
import android.view.View

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.suggestedevents.ViewOnClickListener

import java.util.TimerTask

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

import tracks.TrackGroupItem

import source.UriSource

import video.VideoSink

import events.PendingEvent

import app.feeds.LineupPredictionRepository

import app.feeds.PollRepository

/** Runs one of several deferred actions, selected by [kind], on [target] and [payload]. */
public class b_2(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val payload: Any?
) :
    Runnable {
    /**
     * The unchecked casts are the List payloads of code 12 and the default branch. Their element
     * types are erased, so the cast does not verify them.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        when (this.kind) {
            0 -> AudioRendererEventListener.EventDispatcher.c(this.target as AudioRendererEventListener.EventDispatcher, this.payload as DecoderCounters)
            1 -> DefaultAudioSink.b(this.target as AudioSink.Listener, this.payload as AudioSink.AudioTrackConfig)
            2 -> DrmSessionEventListener.EventDispatcher.e(this.target as DrmSessionEventListener.EventDispatcher, this.payload as DrmSessionEventListener)
            3 -> VideoRendererEventListener.EventDispatcher.j(this.target as VideoRendererEventListener.EventDispatcher, this.payload as DecoderCounters)
            4 -> AppEventQueue.e(this.target as AccessTokenAppIdPair, this.payload as AppEvent)
            5 -> MetadataViewObserver.a(this.target as View, this.payload as MetadataViewObserver)
            6 -> ViewIndexer.b(this.target as ViewIndexer, this.payload as TimerTask)
            7 -> ViewOnClickListener.Companion.a(this.target as String, this.payload as String)
            8 ->
            {
                    val target = this.target as com.kaltura.android.exoplayer2.drm.b_2.d_2
                    val group: TrackGroupItem = this.payload as TrackGroupItem
                    val play = target.`this$0`
                    // Acts only when play.F is non-zero and target.c is false. Otherwise this
                    // branch does nothing.
                    if (play.F != 0 && !target.c) {
                        // J is asserted non-null, so a null J at this point throws
                        // NullPointerException.
                        val looper = play.J!!
                        // b is stored on target before target is added to D, so anything that
                        // later reads D finds b already set.
                        target.b = play.b(looper, target.a, group, false)
                        play.D.add(target)
                    }
            }

            9 ->
            {
                    val entry = this.target as com.kaltura.android.exoplayer2.drm.e.a_2
                    (this.payload as com.kaltura.android.exoplayer2.drm.e).v(entry.a, entry.b)
            }

            10 ->
            {
                    val loader = this.target as UriSource.Loader
                    val pendingUri: Uri = this.payload as Uri
                    // pending is cleared before load is called, so the flag is already false while
                    // load runs.
                    loader.pending = false
                    loader.load(pendingUri)
            }

            11 ->
            {
                    val handler = this.target as VideoSink.Handler
                    val pendingVideoEvent: PendingEvent = this.payload as PendingEvent
                    handler.listener.release(pendingVideoEvent)
            }

            12 ->
            {
                    val repository = this.target as LineupPredictionRepository
                    val group = this.payload as List<LineupPredictionData>
                    repository.database.lineupPredictionDao().insertAll(group)
            }

            else ->
            {
                    val repository = this.target as PollRepository
                    // List<Nothing> only meets the parameter type of insertPolls at compile time.
                    // The list is passed on as it is.
                    val group = this.payload as List<Nothing>
                    repository.database.pollDao().insertPolls(group)
            }
        }
    }
}
