/*
 * Runs one deferred call chosen by the integer a, passing the stored values b, c_3 and d cast to
 * the types that branch needs, so the values given at construction must match the branch or run
 * throws ClassCastException. Branches 0 to 4 hand the values to static helpers, branch 5 looks up
 * a download asset and reads its WidevineCENC license URI, and every other value of a fills in a
 * score prediction record and inserts it.
 */
package androidx.media3.exoplayer.drm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.SettableFuture
import com.kaltura.playkit.PKDrmParams
import com.kaltura.playkit.PKMediaSource
import download.AssetDownloadManager
import download.DownloadListener
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import app.feeds.ScorePredictionRepository

/** Runs one of several deferred actions, chosen by [a]. */
class p_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c_3: Any?,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        when(a)
        {
            // Argument order differs per branch: here d is passed first and b second, unlike
            // branches 1 to 4.
            0->OfflineLicenseHelper.b(d as DrmSession,b as OfflineLicenseHelper,c_3 as SettableFuture<Any>)
            1->InAppPurchaseAutoLogger.b(b as Ref.ObjectRef<*>,c_3 as InAppPurchaseUtils.BillingClientVersion,d as Context)
            2->Task.b(b as CancellationToken,c_3 as TaskCompletionSource<Any>,d as Callable<Any>)
            3->CustomTabLoginMethodHandler.a(b as CustomTabLoginMethodHandler,c_3 as LoginClient.Request,d as Bundle)
            4->NativeAppLoginMethodHandler.a(b as NativeAppLoginMethodHandler,c_3 as LoginClient.Request,d as Bundle)
            5->{
               val instnal=(b as AssetDownloadManager)
                val asset= c_3 as String?
                val logger = AssetDownloadManager.logger
                // A null asset id ends the run with nothing logged.
                if (asset == null) return
                // The branch goes on only when assets holds an entry for this id and both parts of
                // that entry are non-null; otherwise it does nothing.
                val assetInfo = instnal.assets[asset]
                if(assetInfo?.first != null && assetInfo.second != null) {
                    val drmParam = if(assetInfo.second is DownloadListener)  (assetInfo.second as DownloadListener) else null
                    val lastSource = assetInfo.first as PKMediaSource
                    val drmData: MutableList<PKDrmParams>? = lastSource.drmData
                    val type = PKDrmParams.Scheme.WidevineCENC
                    // The URI comes from the first DRM entry whose scheme is WidevineCENC; it is
                    // null when drmData is null or has no such entry.
                    val licenseUri = if (drmData != null && type != null) {
                        drmData.firstOrNull { type == it.scheme }?.licenseUri
                    } else null
                    if (!TextUtils.isEmpty(licenseUri)) {
                        assetInfo.second as DownloadListener
                        throw NullPointerException()
                    }
                    // Reached when the URI is null or empty, so an entry with no Widevine license
                    // is logged with its asset id.
                    logger.log(("LicenseUri is empty. assetId: ".plus(asset)))
                }

            }
           else->{
               // Every a other than 0 to 5 lands here; b must be the record, c_3 a user id that
               // may be null, and d the repository.
               val data = b as ScorePredictionData
               val userId = c_3 as String?
               val predictionRepository = d as ScorePredictionRepository
               // The record is inserted only after user_id is set and initMatch_id_user_id has run
               // on it.
               data.user_id = userId
               data.initMatch_id_user_id()
               predictionRepository.database.scorePredictionDao().insert(data)
           }

        }
    }
}
