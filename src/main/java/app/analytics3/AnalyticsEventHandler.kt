/*
 * Reacts to player events for a PlayerController, with the id given at construction choosing one
 * of three reactions each time the callback a fires. Id 0 handles the end of playback, id 1
 * handles errors, and any other id handles play. All three read and write flags held on the
 * controller (isEnded, isFirstPlay, reached100Percent, wasPaused) and its stats, so the order in
 * which the player fires these events decides which analytics events go out. The end reaction sets
 * isEnded. The play reaction reads that flag to tell a resume from a replay and then clears it.
 */
package app.analytics3

import aderrors.AdErrorType
import adevents.AdEvent
import android.util.Log
import com.kaltura.playkit.PKMediaEntry
import com.kaltura.playkit.h_2
import eventtypes.AnalyticsEventType
import playback.PlaybackError
import playererrors.PlayerErrorType
import ranges.WatchedRange

class AnalyticsEventHandler : com.kaltura.playkit.c.a_2 {

    /**
     * Fixed at construction: 0 and 1 pick their branches of a, and every other value picks the
     * play branch.
     */
    val id: Int
    val pc: PlayerController

    constructor(pc: PlayerController, immId: Int) {
        this.id = immId
        this.pc = pc
    }

    override fun a(event: com.kaltura.playkit.c?) {
        when (id) {
            0 -> {

                var mediaTypeDvr = pc.getMediaType()
                // Only on-demand media counts here: the controller must not flag the media as
                // live, and its type must be neither Live nor DvrLive. Live streams skip progress
                // and the 100% event but are still marked ended below.
                if (!pc.isLiveMedia && mediaTypeDvr != PKMediaEntry.b_2.Live && mediaTypeDvr != PKMediaEntry.b_2.DvrLive) {
                    pc.reportProgress()
                    // The flag keeps the 100% event to one send while it stays true, and nothing
                    // in this class sets it back to false.
                    if (!pc.reached100Percent) {
                        pc.reached100Percent = true
                        pc.sendEvent(AnalyticsEventType.PLAY_REACHED_100_PERCENT)
                        val stats = pc.stats
                        if (stats != null) {
                            val tracker = stats.tracker
                            val duration = tracker.duration
                            // A pending range holds a start with no end yet. Ending closes it at
                            // the media duration, so the stretch watched since the last seek is
                            // recorded.
                            val rangeStart = tracker.pendingRange
                            if (rangeStart != null) {
                                val start = rangeStart.start
                                // A range is only built when the duration is at least the start.
                                // For example, start 30000 and duration 90000 give 30000 to 90000.
                                // Start 95000 gives null, and the pending start is left in place.
                                val range = if (duration >= start) WatchedRange(start, duration) else null
                                if (range != null) {
                                    ViewedRangeEntry(tracker, range)
                                    // Clearing the pending range stops the same start from being
                                    // closed again by a later seek or a second end.
                                    tracker.pendingRange = null
                                }
                            }
                        }
                    }
                }
                // Set for live and on-demand media alike. The play branch reads it so that a play
                // after the end is not reported as RESUME.
                pc.isEnded = true
                pc.updateEndedState(true)
            }

            1 -> {

                (event as h_2.e).let {
                    Log.d("AMG", "Error occurred in Analytics Plugin")
                    val error = event.k

                    if (error.errorType is PlayerErrorType) {
                        val c = error.errorType as PlayerErrorType
                        c.ordinal
                    }

                    // Only Fatal severity goes on. Every other severity falls through with nothing
                    // logged or sent.
                    val isFatalError = error.severity == PlaybackError.Severity.Fatal
                    if (!isFatalError) {
                        // Non-fatal errors are not reported
                    } else {
                        // stats and player are asserted non-null, so a fatal error that arrives
                        // before either exists throws NullPointerException.
                        val stats = pc.stats!!
                        val isLiveStream = pc.isFirstPlay
                        val currentPosition = pc.player!!.currentPosition

                        val errorType = event.a
                        val exceptionKey: String
                        // errorCode stays -1 when the error type is neither PlayerErrorType nor
                        // AdErrorType.
                        var errorCode: Int = -1
                        var exceptionValue: String?
                        var exceptionMessage: String
                        if (error.errorType is PlayerErrorType) {
                            val errorSource = error.errorType as PlayerErrorType
                            errorCode = errorSource.errorCode
                            val cause = error.exception
                            // With no cause nothing is logged. With one, the exception is logged
                            // under a key made of " - " plus the player error type's name.
                            if (cause == null) {
                                exceptionKey = errorType.name
                            } else {
                                exceptionKey = if (error.errorType != null) {
                                    " - " + errorSource.name
                                } else {
                                    ""
                                }
                                PlaybackStats.logException(error.message, exceptionKey, cause as Exception)
                            }
                            // The label depends on play state. isFirstPlay still null gives
                            // PrePlay. Otherwise a position above 0 gives MidStream, and 0 or less
                            // gives PrePlaying, e.g. position 0 after a first play. The ad branch
                            // never sets errorPosition, so its message shows whatever value stats
                            // already held.
                            stats.errorPosition = (if (isLiveStream == null) {
                                PlaybackStats.ErrorPosition.PrePlay
                            } else {
                                if (currentPosition > 0L) {
                                    PlaybackStats.ErrorPosition.MidStream
                                } else {
                                    PlaybackStats.ErrorPosition.PrePlaying
                                }
                            }).label()
                        } else if (error.errorType is AdErrorType) {
                            val errorSource = error.errorType as AdErrorType
                            errorCode = errorSource.errorCode
                            val p = event as AdEvent.ErrorEvent
                            val errorInfo = p.error
                            // Falls back to stats.fallbackErrorMessage when the ad error carries
                            // no info.
                            exceptionValue = if (errorInfo != null) errorInfo.message else stats.fallbackErrorMessage
                            val cause = errorInfo?.exception
                            // An exception is logged only when both the error info and its
                            // exception exist.
                            if (errorInfo == null || cause == null) {
                                exceptionKey = errorType.name
                            } else {
                                val errorInfoType = errorInfo.errorType
                                exceptionMessage = if (errorInfoType != null) {
                                    " - " + errorInfoType.name
                                } else {
                                    ""
                                }
                                PlaybackStats.logException(exceptionValue, exceptionMessage, cause as Exception)
                            }
                        }
                        // Joins errorCode, the stored error position label and the player position
                        // into one line for the stats logger, e.g. "Playback ERROR. errorCode : -1
                        // errorPosition-Type = ... position = 0".
                        val message = ("Playback ERROR. errorCode : " + errorCode
                                + " errorPosition-Type = " + stats.errorPosition
                                + " position = " + currentPosition)
                        stats.logger.error(message)
                        pc.sendEvent(AnalyticsEventType.ERROR)
                        // The pending media load is stopped after a fatal error. Its callback is
                        // nulled before cancel, so the cancelled load has no callback left to
                        // report through.
                        val mediaLoadObserver = pc.loadObserver
                        if (mediaLoadObserver != null) {
                            mediaLoadObserver.callback = null
                            mediaLoadObserver.cancel()
                        }
                    }
                }
            }

            else -> {

                System.currentTimeMillis()
                // isFirstPlay being null or true marks the first play: PLAY and VIEW are sent, the
                // flag becomes false and onFirstPlay runs. Later plays send only RESUME, and only
                // after a pause that the end did not follow. wasPaused is not reset here.
                if (pc.isFirstPlay == null || pc.isFirstPlay == true) {
                    pc.isFirstPlay = false
                    pc.sendEvent(AnalyticsEventType.PLAY)
                    pc.sendEvent(AnalyticsEventType.VIEW)
                    pc.onFirstPlay()
                } else if (pc.wasPaused && !pc.isEnded) {
                    pc.sendEvent(AnalyticsEventType.RESUME)
                }
                pc.isEnded = false      //Unless this is set back to false at the end of the media, after first PLAY, resume will not be triggered
                // Receives the same value just written to isEnded, as in the end branch.
                pc.updateEndedState(false)
            }
        }
    }
}
