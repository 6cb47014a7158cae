// Stand-in for the video SDK's listener for the player's "playing" event (AMG PlayKit; no registry
// serves it): the player is playing, and its listener is told.
package tracking

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.c
import player2.AMGPlayKitState
import player2.PlayerState

class TrackingPlaybackHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        kit.isPlaying = true
        kit.currentPlayerState = PlayerState.Playing
        kit.listener?.onPlayerStateChanged(AMGPlayKitState(PlayerState.Playing))
    }
}
