/*
 * Receives player events and applies them according to the eventType fixed at construction: 0
 * follows buffering and readiness, 1 reads ID3 metadata, 2 records the playback rate, and any
 * other value passes a new duration to an AMGPlayKit target. The first three cast the target to
 * PlayerCore and update its status and stats, and its isBuffering flag links BUFFERING and READY
 * events across calls.
 */
package player

import com.brivolix.amg_playkit.AMGPlayKit
import media.PlaybackStatus
import player2.AMGPlayKitState as PlayKitState
import player2.PlayerState

class PlayerEventHandler(
    private val target: Any,
    private val eventType: Int
) : com.kaltura.playkit.c.a_2 {
    override fun a(event: com.kaltura.playkit.c) {
        when (eventType) {
            0 -> {
                val core = target as PlayerCore
                val stateChanged = event as com.kaltura.playkit.h_2.p_2
                when (stateChanged.k.name) {
                    "BUFFERING" -> {
                        core.status = PlaybackStatus.BUFFERING
                        // Outside an active session only the status changes, so isBuffering stays
                        // false and the next READY sends no BUFFER_END.
                        if (core.isSessionActive) {
                            core.stats.bufferStartTime = System.currentTimeMillis()
                            core.sendEvent(PlayerEventType.BUFFER_START)
                            core.isBuffering = true
                        }
                    }
                    "READY" -> {
                        core.status = PlaybackStatus.READY
                        core.stats.onReady()
                        // Clearing the flag here means one BUFFER_END is sent for each
                        // BUFFER_START.
                        if (core.isBuffering) {
                            core.sendEvent(PlayerEventType.BUFFER_END)
                            core.isBuffering = false
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val core = target as PlayerCore
                val metadataEvent = event as com.kaltura.playkit.h_2.i_2
                val message = "metadataAvailable = " + metadataEvent.a
                val log = PlayerCore.log
                log.debug(message)
                // Every TEXT entry that parses overwrites sequenceId, so the last one in the list
                // wins.
                for (entry in metadataEvent.k) {
                    if (entry !is d7.k_2) {
                        continue
                    }
                    if ("TEXT" != entry.a) {
                        continue
                    }
                    try {
                        val value = entry.b
                        if (value != null) {
                            core.stats.sequenceId = xi.c(value).getString("sequenceId")
                        }
                    } catch (e: xi.b_2) {
                        log.error("Failed to parse the sequenceId from TEXT ID3 frame")
                        // A parse failure ends the scan, so entries after the failing one are not
                        // read.
                        break
                    }
                }
            }
            2 -> {
                val core = target as PlayerCore
                val rateChanged = event as com.kaltura.playkit.h_2.l_2
                core.stats.playbackRate = rateChanged.k
                core.sendEvent(PlayerEventType.SPEED)
            }
            else -> {
                val kit = target as AMGPlayKit
                val durationChanged = event as com.kaltura.playkit.h_2.d_2
                val duration = durationChanged.k
                kit.o?.setDuration(duration)
                val state = PlayerState.Loaded
                kit.currentPlayerState = state
                // The listener gets the Loaded state together with the new duration.
                kit.listener?.onPlayerStateUpdated(PlayKitState(state, durationChanged.k))
            }
        }
    }
}
