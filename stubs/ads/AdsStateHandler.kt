// Stand-in for the video SDK's listener for the player's "ended" event (AMG PlayKit; no registry
// serves it): playback ended, and the player's listener is told.
package ads

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.c
import player2.AMGPlayKitState
import player2.PlayerState

class AdsStateHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        kit.isPlaying = false
        kit.currentPlayerState = PlayerState.Ended
        kit.listener?.onPlaybackEnded(AMGPlayKitState(PlayerState.Ended))
    }
}
