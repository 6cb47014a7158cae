/*
 * Packs many unrelated deferred actions into one Runnable. An integer code chosen at construction
 * selects the branch, and two untyped slots carry the object acted on and its argument. Each
 * branch casts those slots to the types it needs, so pairing a code with the wrong objects fails
 * with ClassCastException when the action runs, not when it is built. Some branches only forward
 * to a static helper. Others do their work inline: notifying listeners, writing rows through Room
 * DAOs, compressing and uploading a device report, or filling a search field.
 */
package androidx.media3.exoplayer.audio

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.room.TransactionExecutor

import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.SettableFuture
import com.google.gson.JsonObject

import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity

import app.feeds.LineupPredictionRepository

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

import session.SessionManager

import video.VideoSink

import events.PendingEvent

import cleanup.Cleanup

import json.JsonException
import json.JsonObject2

import utils.DeviceReport
import utils.NetworkClient

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.zip.GZIPOutputStream

/** Runs one of several deferred actions, selected by [kind], on [target] and [payload]. */
public class a_2(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val payload: Any?
) :
    Runnable {
    /**
     * Runs on whichever thread or executor the Runnable is handed to. Codes 0 to 6 only forward to
     * helpers, so their behaviour lives in those helpers.
     */
    public override fun run() {
        when (this.kind) {
            0 -> AudioRendererEventListener.EventDispatcher.i(this.target as AudioRendererEventListener.EventDispatcher, this.payload as AudioSink.AudioTrackConfig)
            1 -> OfflineLicenseHelper.e(this.target as OfflineLicenseHelper, this.payload as SettableFuture<*>)
            2 -> TransactionExecutor.a(this.target as Runnable, this.payload as TransactionExecutor)
            3 -> ProgressOutputStream.b(this.target as GraphRequestBatch.Callback, this.payload as ProgressOutputStream)
            4 -> GpsAraTriggersManager.a(this.target as String, this.payload as AppEvent)
            5 -> InAppPurchaseAutoLogger.c(this.target as InAppPurchaseUtils.BillingClientVersion, this.payload as Context)
            6 -> Callables.b(this.target as Supplier<*>, this.payload as Runnable)
            7 ->
            {
                    val holder: SessionManager.Holder = this.target as SessionManager.Holder
                    val payload: PendingEvent = this.payload as PendingEvent
                    // Acquire the event's lock so its latest state is visible before it is passed on
                    synchronized(payload) {}
                    holder.manager.detach(payload)
            }

            8 ->
            {
                    val entry = this.target as com.kaltura.android.exoplayer2.drm.e.a_2
                    (this.payload as com.kaltura.android.exoplayer2.drm.e).C(entry.a, entry.b)
            }

            9 ->
            {
                    this.target as Cleanup.Task
                    // This action always ends in a NullPointerException
                    throw NullPointerException()
            }

            10 ->
            {
                    val handler = this.target as VideoSink.Handler
                    val videoCodecError: Exception = this.payload as Exception
                    handler.listener.onVideoCodecError(videoCodecError)
            }

            11 ->
            {
                    val context = this.target as Context
                    val prefs: SharedPreferences = this.payload as SharedPreferences
                    val logger = DeviceReport.logger
                    var reportString: String
                    // If building the report throws a RuntimeException, a fixed JSON error string
                    // is used. The code then tries to replace it with JSON that holds system info
                    // and the stack trace.
                    try {
                        reportString = DeviceReport.buildReport(context)
                    } catch (rte: RuntimeException) {
                        logger.error("Failed to get report", rte)
                        reportString = "{\"error\": \"Failed to create error object\"}"
                        try {
                            // If this richer JSON throws JsonException, the fixed fallback string
                            // set just above stays in use.
                            reportString = JsonObject2().put("system", DeviceReport.systemInfo()).put("error", Log.getStackTraceString(rte)).toString()
                        } catch (e: JsonException) {
                        }
                    }
                    // Compress with Gzip and encode with Base64 to compact the json
                    val compressedBytes = ByteArrayOutputStream(reportString.length / 2)
                    // errorMessage changes only after compression succeeds, so a logged
                    // IOException names the stage that failed, compression or upload.
                    var errorMessage: String = "Failed to compress report data"
                    // success becomes true only after the post returns, so the fingerprint is
                    // stored only for a report whose post completed without an IOException.
                    var success: Boolean = false
                    try {
                        GZIPOutputStream(compressedBytes).use { gzipOutputStream ->
                            gzipOutputStream.write(reportString.toByteArray())
                            // finish writes the gzip trailer into compressedBytes before
                            // toByteArray reads it, and use then closes the stream.
                            gzipOutputStream.finish()
                        }
                        // NO_WRAP keeps the Base64 text on one line, so it embeds as a single JSON
                        // string value under data.
                        val compressedString: String = Base64.encodeToString(compressedBytes.toByteArray(), Base64.NO_WRAP)
                        val json = JsonObject()
                        json.addProperty("data", compressedString)
                        val body: String = json.toString()
                        errorMessage = "Failed to report device capabilities"
                        val headers = HashMap<String, String>(1)
                        headers["Content-Type"] = "application/json"
                        val response = NetworkClient.post(true, "https://cdnapisec.kaltura.com/api_v3/index.php?service=stats&action=reportDeviceCapabilities", body.toByteArray(), headers)
                        // The response bytes are only logged, decoded with the platform default
                        // charset.
                        logger.debug("Sent report, response was: " + String(response))
                        success = true
                    } catch (e: IOException) {
                        logger.error(errorMessage, e)
                    }
                    // On failure neither the stored fingerprint nor the reported flag is touched.
                    if (success) {
                        prefs.edit().putString("Build.FINGERPRINT", DeviceReport.fingerprint).apply()
                        DeviceReport.reported = true
                    }
            }

            12 ->
            {
                    val repository = this.target as LineupPredictionRepository
                    val insert = this.payload as LineupPredictionData
                    // Inserts one row through the DAO on the calling thread. By default Room
                    // throws if this runs on the main thread, unless the database allows
                    // main-thread queries.
                    repository.database.lineupPredictionDao().insert(insert)
            }

            else ->
            {
                    val activity = this.target as ShopBrataRexActivity
                    val text = this.payload as String
                    activity.binding.searchInput.setText(text)
                    // Putting the selection at text.length places the cursor after the inserted
                    // text.
                    activity.binding.searchInput.setSelection(text.length)
            }
        }
    }
}
