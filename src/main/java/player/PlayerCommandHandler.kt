/*
 * Receives player events and acts on the target according to the eventType fixed at construction.
 * Types 0 and 1 cast the target to PlayerCore, for caption track changes and play requests. Any
 * other value casts it to AMGPlayKit and pauses it.
 */
package player

import com.brivolix.amg_playkit.AMGPlayKit
import player2.AMGPlayKitState as PlayKitState
import player2.PlayerState

class PlayerCommandHandler(
    private val target: Any,
    private val eventType: Int,
) : com.kaltura.playkit.c.a_2 {
    override fun a(event: com.kaltura.playkit.c) {
        when (eventType) {
            0 -> {
                val core = target as PlayerCore
                val trackChanged = event as com.kaltura.playkit.h_2.s_2
                core.stats.updateTextTrack(trackChanged, 2)
                core.sendEvent(PlayerEventType.CAPTIONS)
            }
            1 -> {
                val core = target as PlayerCore
                // playRequested is null only before the first play request, so the time is stamped
                // once and the check below lets that first request through; later requests while
                // playing set pendingPlayRequest instead.
                if (core.playRequested == null) {
                    core.stats.playRequestTime = System.currentTimeMillis()
                }
                if (core.isSessionActive && (core.playRequested == null || !core.isPlaying)) {
                    core.sendEvent(PlayerEventType.PLAY_REQUEST)
                } else {
                    core.pendingPlayRequest = true
                }
                if (core.playRequested == null) {
                    core.playRequested = true
                }
            }
            else -> {
                val kit = target as AMGPlayKit
                if (kit.a) {
                    kit.h()
                }
                // The stored state is Stopped while the listener is told Pause.
                kit.R = PlayerState.Stopped
                kit.o?.pause()
                kit.listener?.onPlayerStateChanged(PlayKitState(PlayerState.Pause))
            }
        }
    }
}
