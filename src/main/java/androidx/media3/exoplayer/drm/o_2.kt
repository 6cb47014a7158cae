/*
 * Dispatches one of seven deferred actions chosen by an integer code, with a target and two extra
 * arguments cast in each branch. Unlike the two-slot runners, its constructor takes the target
 * first and the code second.
 */
package androidx.media3.exoplayer.drm

import androidx.browser.browseractions.a_2
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import androidx.room.QueryInterceptorDatabase

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.SettableFuture

import cookies.CookieLog

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

import app.feeds.LineupPredictionRepository

import cleanup.Cleanup

/** Runs one of several deferred actions, selected by [kind], on [target] and two further arguments. */
public class o_2(
    @JvmField public val target: Any?,
    @JvmField public val kind: Int,
    @JvmField public val firstArg: Any?,
    @JvmField public val secondArg: Any?
) :
    Runnable {
    public override fun run() {
        when (kind) {
            0 ->
            {
                    val result: OfflineLicenseHelper = target as OfflineLicenseHelper
                    val settableFuture: SettableFuture<*> = firstArg as SettableFuture<*>
                    val drmSession: DrmSession = secondArg as DrmSession
                    // The helper takes the session first, then the helper instance and the future,
                    // an order that differs from the constructor's slots.
                    OfflineLicenseHelper.a(drmSession, result, settableFuture)
            }

            1 -> ServerSideAdInsertionMediaSource.a(target as ServerSideAdInsertionMediaSource, firstArg as ImmutableMap<*, *>, secondArg as Timeline)
            2 -> QueryInterceptorDatabase.i(target as QueryInterceptorDatabase, firstArg as String, secondArg as Array<Any?>)
            3 -> InAppPurchaseBillingClientWrapperV5V7.c(target as InAppPurchaseBillingClientWrapperV5V7, firstArg as InAppPurchaseUtils.IAPProductType, secondArg as Runnable)
            4 ->
            {
                    target as Cleanup.Task
                    // This action always ends in a NullPointerException
                    throw NullPointerException()
            }

            5 ->
            {
                    a_2.n(target)
                    // The nullable casts allow either string to be null, and string concatenation
                    // then writes "null" into the log line.
                    CookieLog.log((firstArg as String?) + " called failed url = " + (secondArg as String?))
            }

            else ->
            {
                    val lineup = this.target as LineupPredictionData
                    val userId = this.firstArg as String
                    val repository = this.secondArg as LineupPredictionRepository
                    // initMatch_id_user_id runs only after the user id is set, so anything it
                    // derives from that id sees the new value. The row is inserted last.
                    lineup.setUser_id(userId)
                    lineup.initMatch_id_user_id()
                    repository.database.lineupPredictionDao().insert(lineup)
            }
        }
    }
}
