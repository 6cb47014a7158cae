// Stand-in for the video SDK's listener for the player's state changes and volume changes (AMG
// PlayKit; no registry serves it). Kind 0: a state change of the PlayKit player becomes the SDK's
// state (IDLE Idle, LOADING Loading, READY Ready, BUFFERING Buffering, ERROR Error) and goes to the
// player's listener. Other kinds: the listener gets the current state as an update.
package playerlisteners

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.PlayerState as PlayKitPlayerState
import com.kaltura.playkit.c
import com.kaltura.playkit.h_2
import player2.AMGPlayKitState
import player2.PlayerState

class KitEventHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        if (kind == 0) {
            val state = when ((event as h_2.p_2).k) {
                PlayKitPlayerState.IDLE -> PlayerState.Idle
                PlayKitPlayerState.LOADING -> PlayerState.Loading
                PlayKitPlayerState.READY -> PlayerState.Ready
                PlayKitPlayerState.BUFFERING -> PlayerState.Buffering
                else -> PlayerState.Error
            }
            kit.currentPlayerState = state
            kit.listener?.onPlayerStateChanged(AMGPlayKitState(state))
        } else {
            kit.listener?.onPlayerStateUpdated(AMGPlayKitState(kit.currentPlayerState))
        }
    }
}
