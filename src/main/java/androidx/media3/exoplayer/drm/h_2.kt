/*
 * Bundles fifteen deferred actions behind one Runnable. The integer code set at construction
 * chooses the branch, and the untyped target and payload are cast to whatever that branch needs.
 * Several branches forward to static helpers. Others download a preview file, send an event to a
 * set of listeners, write prediction and profile rows through Room DAOs, or open a video player
 * from an activity.
 */
package androidx.media3.exoplayer.drm

import android.content.Context
import android.os.Bundle

import androidx.media3.common.VideoSize
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.QueryInterceptorDatabase

import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.LoginLogger
import com.facebook.login.widget.LoginButton
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.kaltura.playkit.c

import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity

import java.io.File
import java.io.IOException

import app.cache.FensaTroProfileRepository

import kotlin.jvm.internal.Ref

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

import session.SessionManager

import previews.PreviewDownloader

import app.feeds.ScorePredictionRepository

/** Runs one of several deferred actions, selected by [kind], on [target] and [payload]. */
public class h_2(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val payload: Any?
) :
    Runnable {
    /**
     * Covers the generic casts of the Array<String>, Set, List and Ref payloads, which are not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        when (this.kind) {
            0 -> DrmSessionEventListener.EventDispatcher.c(this.target as DrmSessionEventListener.EventDispatcher, this.payload as DrmSessionEventListener)
            1 -> VideoRendererEventListener.EventDispatcher.f(this.target as VideoRendererEventListener.EventDispatcher, this.payload as VideoSize)
            2 -> `MultiInstanceInvalidationClient$callback$1`.R(this.target as MultiInstanceInvalidationClient, this.payload as Array<String>)
            3 -> QueryInterceptorDatabase.v(this.target as QueryInterceptorDatabase, this.payload as String)
            4 ->
            {
                    val downloader = this.target as PreviewDownloader
                    val filePath: String = this.payload as String
                    try {
                        // createTempFile picks a unique name in the default temp directory, with
                        // the given prefix and the .bif suffix.
                        val previewFile = File.createTempFile("previews", ".bif")
                        // file is assigned before the download starts, so it stays set even when
                        // the download then fails and ready becomes false.
                        downloader.file = previewFile
                        // deleteOnExit removes the file only when the JVM exits normally.
                        previewFile.deleteOnExit()
                        PreviewDownloader.download(previewFile, filePath)
                        Log.d("a", "init() file downloaded: " + previewFile.absolutePath)
                        // ready is set only after onFileReady returns. An IOException from
                        // creating or downloading the file sets ready to false instead.
                        downloader.onFileReady(previewFile)
                        downloader.ready = true
                    } catch (e: IOException) {
                        Log.e("a", "init() error ", e)
                        downloader.ready = false
                    }
            }

            5 -> AppEventsLoggerImpl.Companion.a(this.target as Context, this.payload as AppEventsLoggerImpl)
            6 -> LoginLogger.a(this.target as LoginLogger, this.payload as Bundle)
            7 -> LoginButton.b(this.target as LoginButton, this.payload as FetchedAppSettings)
            8 -> UserMetadata.b(this.target as UserMetadata, this.payload as List<*>)
            9 ->
            {
                    val holder = this.target as SessionManager.Holder
                    val videoRenderer: String = this.payload as String
                    holder.manager.onAudioDecoderReleased(videoRenderer)
            }

            10 ->
            {
                    val target = this.target as Set<c.a_2>
                    val event: c = this.payload as c
                    // Listeners are called in the set's iteration order. A ClassCastException from
                    // one listener is logged and the loop moves on to the next. Any other
                    // exception ends delivery to the remaining listeners.
                    for (listener in target) {
                        try {
                            listener.a(event)
                        } catch (castException: ClassCastException) {
                            // The message names the listener's class and event.a(), which shows
                            // the mismatched pairing.
                            val message = "Wrong type of listener " + listener.javaClass.toString() + " for event (" + event.a() + ")"
                            com.kaltura.playkit.b_2.d.error(message, castException)
                        }
                    }
            }

            11 ->
            {
                    val repository = this.target as ScorePredictionRepository
                    val insertAll = this.payload as List<ScorePredictionData>
                    // Inserts the whole list in one DAO call. An empty list still reaches the DAO.
                    repository.database.scorePredictionDao().insertAll(insertAll)
            }

            12 ->
            {
                    val repository = this.target as ScorePredictionRepository
                    val insert = this.payload as ScorePredictionData
                    repository.database.scorePredictionDao().insert(insert)
            }

            13 ->
            {
                    val activity = this.target as VideoPlayListActivity
                    val videoURL = this.payload as Ref.ObjectRef<String>
                    // Nothing opens when videoPlayerHelper is null. element is read when the
                    // action runs, so it picks up whatever value the shared Ref holds at that
                    // moment.
                    activity.videoPlayerHelper?.openPlayer(activity, R.id.video_frame, videoURL.element, false, activity.videoTitle, activity.thumbnailUrl, activity.playerListener)
            }

            else ->
            {
                    val repository = this.target as FensaTroProfileRepository
                    val insert = this.payload as ClubCastProfileFeed
                    // The insert is skipped when fensaTroProfileDao returns null.
                    repository.database.fensaTroProfileDao()?.insert(insert)
            }
        }
    }
}
