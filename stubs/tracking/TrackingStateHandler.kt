// Stand-in for the video SDK's listener for the player's "can play" event (AMG PlayKit; no registry
// serves it): the loaded media is ready, and the player's listener is told.
package tracking

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.c
import player2.AMGPlayKitState
import player2.PlayerState

class TrackingStateHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        kit.currentPlayerState = PlayerState.Ready
        kit.listener?.onPlayerStateChanged(AMGPlayKitState(PlayerState.Ready))
    }
}
