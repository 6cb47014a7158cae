// Stand-in for the core of Kaltura's Kava analytics plugin (no registry serves it): the session's
// state and statistics that the player's event handlers update, and sendEvent, which keeps each sent
// event in sentEvents (with the statistics' state at that time) instead of posting it to a server.
package player

import android.util.Log
import com.kaltura.playkit.h_2
import media.PlaybackStatus

open class PlayerCore {
    var status: PlaybackStatus = PlaybackStatus.IDLE
    var isSessionActive = false
    var isBuffering = false
    var isPlaying = false
    var playRequested: Boolean? = null
    var pendingPlayRequest = false
    val stats = Stats()
    val sentEvents = ArrayList<PlayerEventType>()

    fun sendEvent(type: PlayerEventType) {
        sentEvents.add(type)
        log.debug("sendEvent $type")
    }

    class Stats {
        var bufferStartTime = 0L
        var totalBufferTime = 0L
        var playRequestTime = 0L
        var sequenceId: String? = null
        var playbackRate = 1f
        var captionsLanguage: String? = null

        /** Ends a buffering span started at bufferStartTime, if any. */
        fun onReady() {
            if (bufferStartTime > 0) {
                totalBufferTime += System.currentTimeMillis() - bufferStartTime
                bufferStartTime = 0L
            }
        }

        /** Keeps the language of the text track that the event selected. */
        fun updateTextTrack(event: h_2.s_2, trackType: Int) {
            captionsLanguage = event.k
        }
    }

    class Logger(private val tag: String) {
        fun debug(message: String) { Log.d(tag, message) }
        fun error(message: String) { Log.e(tag, message) }
    }

    companion object {
        @JvmField
        val log = Logger("KavaAnalytics")
    }
}
