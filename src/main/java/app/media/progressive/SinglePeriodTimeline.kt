package app.media.progressive

import android.net.Uri
import kotlin.jvm.internal.h_2
import r4.l0_2
import r4.l1_2
import s6.x_2
import w5.a_2

/**
 * Timeline for a media item with a single period and a single window.
 *
 * @param presentationStartTimeMs The start time of the presentation, in milliseconds, or [TIME_UNSET].
 * @param windowStartTimeMs The start time of the window, in milliseconds, or [TIME_UNSET].
 * @param durationUs The duration of the period, in microseconds.
 * @param windowDurationUs The duration of the window, in microseconds.
 * @param positionInFirstPeriodUs The position of the start of the window in the period, in
 *   microseconds.
 * @param defaultPositionUs The default start position relative to the start of the window, in
 *   microseconds.
 * @param isSeekable Whether seeking is supported within the window.
 * @param isDynamic Whether the window may change when the timeline is updated.
 * @param isPlaceholder Whether this timeline is a placeholder, whose default position is never
 *   projected.
 * @param tag A tag for the window.
 * @param mediaItem The media item.
 * @param liveConfiguration The media live configuration, or null.
 */
class SinglePeriodTimeline(
  presentationStartTimeMs: Long,
  windowStartTimeMs: Long,
  durationUs: Long,
  windowDurationUs: Long,
  positionInFirstPeriodUs: Long,
  defaultPositionUs: Long,
  isSeekable: Boolean,
  isDynamic: Boolean,
  isPlaceholder: Boolean,
  tag: h_2?,
  mediaItem: l0_2,
  liveConfiguration: l0_2.e?,
) : l1_2() {

  @JvmField val durationUs: Long

  @JvmField val isSeekable: Boolean

  @JvmField val isDynamic: Boolean

  @JvmField val isPlaceholder: Boolean

  @JvmField val mediaItem: l0_2

  @JvmField val tag: Any?

  @JvmField val presentationStartTimeMs: Long

  @JvmField val windowStartTimeMs: Long

  /**
   * Always unset. It is not taken from the constructor.
   */
  @JvmField val elapsedRealtimeOnEpochMs: Long = TIME_UNSET

  @JvmField val windowDurationUs: Long

  /** The position of the window in the first period. */
  @JvmField val positionInFirstPeriodUs: Long

  /** The default position relative to the start of the window at which to begin playback. */
  @JvmField val defaultPositionUs: Long

  @JvmField val liveConfiguration: l0_2.e?

  /**
   * Creates a timeline with one period and a window of the same duration.
   *
   * @param durationUs The duration of the period, in microseconds.
   * @param isSeekable Whether seeking is supported within the period.
   * @param useLiveConfiguration Whether to use the live configuration of [mediaItem].
   * @param mediaItem The media item.
   */
  constructor(
    durationUs: Long,
    isSeekable: Boolean,
    useLiveConfiguration: Boolean,
    mediaItem: l0_2,
  ) : this(
    TIME_UNSET,
    TIME_UNSET,
    durationUs,
    durationUs,
    /* positionInFirstPeriodUs= */ 0,
    /* defaultPositionUs= */ 0,
    isSeekable,
    /* isDynamic= */ false,
    /* isPlaceholder= */ false,
    /* tag= */ null,
    mediaItem,
    if (useLiveConfiguration) mediaItem.c else null,
  )

  init {
    this.presentationStartTimeMs = presentationStartTimeMs
    this.windowStartTimeMs = windowStartTimeMs
    this.durationUs = durationUs
    this.windowDurationUs = windowDurationUs
    this.positionInFirstPeriodUs = positionInFirstPeriodUs
    this.defaultPositionUs = defaultPositionUs
    this.isSeekable = isSeekable
    this.isDynamic = isDynamic
    this.isPlaceholder = isPlaceholder
    this.tag = tag
    this.mediaItem = mediaItem
    this.liveConfiguration = liveConfiguration
  }

  // Number of windows.
  override fun i(): Int {
    return 1
  }

  // Fills in the single window, projecting the default position if requested.
  override fun o(
    windowIndex: Int,
    window: l1_2.c,
    defaultPositionProjectionUs: Long,
  ): l1_2.c {
    x_2.c(windowIndex, 1)
    var defaultPositionUs2 = defaultPositionUs
    // Projection applies only to dynamic, non-placeholder windows; a zero projection leaves the
    // default position unchanged.
    if (isDynamic && !isPlaceholder && defaultPositionProjectionUs != 0L) {
      if (windowDurationUs != TIME_UNSET) {
        defaultPositionUs2 += defaultPositionProjectionUs
        // A projected position past the window end becomes unset. Example: default 2_000_000 plus
        // projection 5_000_000 is 7_000_000, which exceeds a 6_000_000 window.
        if (defaultPositionUs2 > windowDurationUs) {
          defaultPositionUs2 = TIME_UNSET
        }
      } else {
        // With no known window duration, the projected position cannot be bounded, so it is unset.
        defaultPositionUs2 = TIME_UNSET
      }
    }
    window.c(
      l1_2.c.I,
      mediaItem,
      tag,
      presentationStartTimeMs,
      windowStartTimeMs,
      elapsedRealtimeOnEpochMs,
      isSeekable,
      isDynamic,
      liveConfiguration,
      defaultPositionUs2,
      windowDurationUs,
      0,
      0,
      positionInFirstPeriodUs,
    )
    return window
  }

  // Number of periods.
  override fun p(): Int {
    return 1
  }

  // Fills in the single period.
  override fun g(
    periodIndex: Int,
    period: l1_2.b_2,
    setIds: Boolean,
  ): l1_2.b_2 {
    x_2.c(periodIndex, 1)
    // The shared uid is set only when the caller asks for ids.
    val id = if (setIds) PERIOD_UID else null
    // The period gets the negated window position, so the window start lines up with
    // positionInFirstPeriodUs inside the period.
    period.j(
      null,
      id,
      0,
      durationUs,
      -positionInFirstPeriodUs,
      a_2.i,
      false,
    )
    return period
  }

  // Index of the period with the given uid, or -1.
  override fun b(uid: Any?): Int {
    // Only PERIOD_UID matches. Any other uid, including null, gives -1.
    return if (PERIOD_UID == uid) 0 else -1
  }

  // Uid of the period at the given index.
  override fun m(periodIndex: Int): Any {
    x_2.c(periodIndex, 1)
    return PERIOD_UID
  }

  companion object {
    /**
     * One object shared by every instance, so all timelines of this class report the same period
     * uid.
     */
    @JvmField
    val PERIOD_UID: Any = Any()

    /**
     * Equals Long.MIN_VALUE + 1.
     */
    private const val TIME_UNSET = -9223372036854775807L

    private val MEDIA_ITEM =
      l0_2.a_2().apply {
        a = "SinglePeriodTimeline"
        b = Uri.EMPTY
      }.a()
  }

}
