/*
 * Runs one deferred call chosen by an integer command code, so a single Runnable type can stand in
 * for many different callbacks. The constructors fill two untyped argument slots, and run() casts
 * them back to the types each command expects. Whoever builds the task must pair each command with
 * matching argument types, or run() throws ClassCastException. Most commands forward to one static
 * helper. Command 9 applies a player update once its acknowledgements settle, and any unlisted
 * command writes formatted text into a shop screen's input field.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.QueryInterceptorDatabase
import com.facebook.appevents.UserDataStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.kaltura.android.exoplayer2.drm.e
import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity
import app.bratarex.FormatPriceTask
import player.ArrayTimeline
import player.PlayerImpl
import player.PlayerInternal.UpdateInfo
import player.Timeline2
import playerutil.Assertions2
import playerutil.PlatformInfo
import drm.DrmHolder
import picker.DatePickerFragment
import cart.CartRepository
import java.util.Arrays

/** Runnable that performs one of several deferred calls, selected by [command]. */
class TaskRunnable : Runnable {
  /**
   * Chooses the branch in run(). Values 0 through 12 have their own branches, and every other
   * value goes to the final one.
   */
  val command: Int
  val arg1: Any?
  val arg2: Any?

  // The string argument is stored first, the other argument second.
  constructor(command: Int, first: Any?, second: String?) {
    this.command = command
    // This overload is chosen whenever the third argument is typed String, so the string lands in
    // arg1 and the other value in arg2. That is the layout commands 3 and 5 read, casting arg2 to
    // the receiver and arg1 to String.
    this.arg2 = first
    this.arg1 = second
  }

  /**
   * Stores the arguments in order, for callers whose third argument is not typed as String.
   */
  constructor(command: Int, first: Any?, second: Any?) {
    this.command = command
    this.arg1 = first
    this.arg2 = second
  }

  override fun run() {
    when (command) {
      0 -> FragmentStrictMode.a(arg1 as String, arg2 as Violation)
      1 -> NetworkTypeObserver.a(arg1 as NetworkTypeObserver, arg2 as NetworkTypeObserver.Listener)
      2 -> EventDispatcher.l(arg1 as EventDispatcher, arg2 as Exception)
      3 -> EventDispatcher.f(arg2 as EventDispatcher, arg1 as String)
      4 -> SphericalGLSurfaceView.b(arg1 as SphericalGLSurfaceView, arg2 as SurfaceTexture)
      5 -> QueryInterceptorDatabase.s(arg2 as QueryInterceptorDatabase, arg1 as String)
      6 -> UserDataStore.b(arg1 as String, arg2 as String)
      7 -> JobInfoSchedulerService.a(arg1 as JobInfoSchedulerService, arg2 as JobParameters)
      8 -> FirebaseMessaging.i(arg1 as FirebaseMessaging, arg2 as TaskCompletionSource<*>)
      9 ->
          (arg1 as PlayerImpl).run {
            val updateInfo = arg2 as UpdateInfo
            // Each update carries the number of operations it acknowledges, and subtracting them
            // leaves how many queued operations still await their update. For example, 3 pending
            // minus 2 acknowledged leaves 1, and the state below is applied only when this reaches
            // 0.
            operationAcks -= updateInfo.acksPending
            val pendingAcks = operationAcks
            var hasDiscontinuity = true
            // Reasons are recorded even while acks remain, so an earlier update's discontinuity or
            // transition reason survives until the final update is applied.
            if (updateInfo.positionDiscontinuity) {
              lastPositionDiscontinuityReason = updateInfo.discontinuityReason
              hasPendingPositionDiscontinuity = true
            }
            if (updateInfo.mediaItemTransitioned) {
              lastMediaItemTransitionReason = updateInfo.mediaItemTransitionReason
            }
            if (pendingAcks == 0) {
              val newTimeline = updateInfo.playbackInfo.timeline
              // Going from a non-empty to an empty timeline makes any masked seek target
              // meaningless, so the masked window index and position are reset.
              if (!playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                maskingWindowIndex = -1
                maskingWindowPositionMs = 0L
              }
              if (!newTimeline.isEmpty()) {
                // The new timeline must be an ArrayTimeline with one child per media period
                // holder. The size check throws on a mismatch before any holder receives its
                // child.
                val timelines: List<Timeline2> = Arrays.asList(*(newTimeline as ArrayTimeline).timelines)
                Assertions2.checkState(timelines.size == mediaPeriodHolders.size)
                for (i in timelines.indices) {
                  mediaPeriodHolders[i].timeline = timelines[i]
                }
              }
              // -9223372036854775807 marks an unset position
              var positionDiscontinuity = -9223372036854775807L
              if (hasPendingPositionDiscontinuity) {
                // An update that lands on the same period at the same position as the current
                // state is not reported as a discontinuity.
                if (updateInfo.playbackInfo.periodId == playbackInfo.periodId &&
                    updateInfo.playbackInfo.positionUs == playbackInfo.currentPositionUs) {
                  hasDiscontinuity = false
                }
                if (hasDiscontinuity) {
                  positionDiscontinuity =
                    if (!newTimeline.isEmpty() && !updateInfo.playbackInfo.periodId.isAd()) {
                      val newPlaybackInfo = updateInfo.playbackInfo
                      val periodId = newPlaybackInfo.periodId
                      val positionUs = newPlaybackInfo.positionUs
                      val periodUid = periodId.periodUid
                      val currentPeriod = period
                      // Looks the period up by uid into the reused period object, then adds its
                      // positionInFirstPeriodUs. For example, a position of 2,000,000 us with an
                      // offset of 500,000 us reports 2,500,000 us.
                      newTimeline.getWindow(periodUid, currentPeriod)
                      positionUs + currentPeriod.positionInFirstPeriodUs
                    } else {
                      // Ad periods and empty timelines report the raw position from the update
                      // unchanged.
                      updateInfo.playbackInfo.positionUs
                    }
                }
              } else {
                positionDiscontinuity = -9223372036854775807L
                hasDiscontinuity = false
              }
              // Cleared before notifying, so the next batch of updates starts without a stale
              // pending discontinuity.
              hasPendingPositionDiscontinuity = false
              handlePositionDiscontinuity(
                updateInfo.playbackInfo,
                1,
                lastMediaItemTransitionReason,
                false,
                hasDiscontinuity,
                lastPositionDiscontinuityReason,
                positionDiscontinuity,
                -1
              )
            }
          }
      10 ->
          (arg1 as DrmHolder.Binding).run {
            val session = arg2 as CartRepository
            val sdkInt = PlatformInfo.sdkInt
            listener.dispatch(session)
          }
      11 ->
          with(arg1 as e.a_2) {
            (arg2 as e).b(a, b)
          }
      12 ->
          with(arg1 as DatePickerFragment.Args) {
            // Only the year from the arguments is passed on.
            DatePickerFragment.onDateChanged(arg2 as DatePickerFragment, args.year)
          }
      else ->
          (arg2 as ShopBrataRexActivity).run {
            // Every command other than 0–12 ends up here, so arg2 must be a ShopBrataRexActivity
            // and arg1 the formatted string.
            val formatted = arg1 as String
            val flags = FormatPriceTask.flags
            binding.input.setText(formatted)
            // Puts the cursor after the last character, for example at position 5 for "12.50", so
            // typing continues at the end of the text.
            binding.input.setSelection(formatted.length)
          }
    }
  }
}
