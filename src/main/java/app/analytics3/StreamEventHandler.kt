/*
 * Tracks where the viewer is and which parts have been watched, with the constructor id choosing
 * among three reactions in the callback a. Flavor changes go through stats.onFlavorChanged and
 * send FLAVOR_SWITCHED only when it returns true. Playhead updates store the position on
 * stats.tracker, find which segment it falls in and mark that segment viewed. Seeks close the open
 * watched range at the event's k value and open a new pending range at its l value. The end branch
 * of AnalyticsEventHandler later closes that range at the duration.
 */
package app.analytics3

import com.kaltura.playkit.PKMediaEntry
import com.kaltura.playkit.h_2
import eventtypes.AnalyticsEventType
import ranges.RangeStart
import ranges.WatchedRange

class StreamEventHandler : com.kaltura.playkit.c.a_2 {

    val id: Int
    val pc: PlayerController

    constructor(pc: PlayerController, immId: Int) {
        this.id = immId
        this.pc = pc
    }

    override fun a(event: com.kaltura.playkit.c?) {
        when (id) {
            0 -> {

                (event as h_2.k_2?).let {
                    val flavorEvent = it as com.kaltura.playkit.c
                    val stats = pc.stats!!
                    if (stats.onFlavorChanged(flavorEvent, 0)) {
                        pc.sendEvent(AnalyticsEventType.FLAVOR_SWITCHED)
                    }
                }
            }

            1 -> {

                (event as h_2.m_2?).let {
                    // Stored before any check, so a null event also replaces the last stored one.
                    pc.lastPlayheadEvent = it

                    val isLive = pc.getMediaType()
                    // True for on-demand media only: not flagged live and of neither the Live nor
                    // the DvrLive type.
                    val hasContentEnded = (!pc.isLiveMedia && isLive != PKMediaEntry.b_2.Live && isLive != PKMediaEntry.b_2.DvrLive)
                    if (it != null) {
                        val currentTime = it.k
                        val stats = pc.stats
                        if (stats != null) {
                            val context = stats.tracker
                            // A zero duration skips segment tracking entirely, leaving the stored
                            // position unchanged.
                            if (context.duration != 0L) {
                                context.position = currentTime
                                // Recompute the current segment only once the position leaves it
                                if (currentTime < context.segmentStart || currentTime > context.segmentEnd) {
                                    context.segmentIndex = 0
                                    val markList = context.segmentStarts
                                    // The index counts the starts that currentTime passes by more
                                    // than tolerance, less one, then is clamped to the last entry.
                                    for (startTime in markList) {
                                        // Example: starts [0, 10000, 20000], tolerance 500,
                                        // position 15000. Two starts are passed, so the count 2
                                        // becomes index 1 and the segment is 10000 to 20000. At
                                        // position 300 no start is passed and the index stays 0.
                                        if (currentTime > startTime + context.tolerance) {
                                            context.segmentIndex++
                                        }
                                    }
                                    if (context.segmentIndex > 0) {
                                        context.segmentIndex--
                                    }
                                    if (context.segmentIndex >= markList.size) {
                                        context.segmentIndex = markList.size - 1
                                    }
                                    context.segmentStart = markList[context.segmentIndex]
                                    // Below index 19 the segment ends at the next start; at 19 or
                                    // above it ends at the duration. segmentStarts therefore needs
                                    // an entry at index plus one whenever the index is under 19.
                                    context.segmentEnd = when (context.segmentIndex < 19) {
                                        true -> markList[context.segmentIndex + 1]
                                        else -> context.duration
                                    }
                                    // viewedSegments must have a slot for every index this step
                                    // can reach.
                                    context.viewedSegments[context.segmentIndex] = 1
                                }
                            }
                        }
                    }
                    // For on-demand media, progress is reported on every playhead event, even when
                    // stats is null or the duration is zero.
                    if (hasContentEnded) {
                        pc.reportProgress()
                    }
                }
            }

            else -> {

                (event as h_2.n_2?).let {
                    if (it != null) {
                        val currentMediaType = pc.getMediaType()
                        val isFirstPlay = pc.isFirstPlay

                        // A seek counts once a play has happened (isFirstPlay false), or at any
                        // time for on-demand media. A seek on live media before the first play
                        // sends nothing.
                        if ((isFirstPlay != null && !isFirstPlay) || (!pc.isLiveMedia && PKMediaEntry.b_2.Live != currentMediaType && PKMediaEntry.b_2.DvrLive != currentMediaType)) {
                            val stats = pc.stats!!
                            val context = stats.tracker
                            // The open range is closed at k only if k is not before its start. For
                            // example, start 5000 and k 42000 record 5000 to 42000. A smaller k
                            // records nothing, and the old start is overwritten below.
                            context.pendingRange?.let { range ->
                                val endTime = it.k
                                val start = range.start
                                val watched = if (endTime >= start) WatchedRange(start, endTime) else null
                                if (watched != null) {
                                    ViewedRangeEntry(context, watched)
                                    context.pendingRange = null
                                }
                            }
                            // Every counted seek opens a new pending range at l, replacing any
                            // start that was left open. The next seek or the end of playback
                            // closes it.
                            context.pendingRange = RangeStart(it.l)
                            pc.sendEvent(AnalyticsEventType.SEEK)
                        }
                    }
                }
            }
        }
    }
}
