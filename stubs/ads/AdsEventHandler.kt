// Stand-in for the video SDK's listener for the player's error events (AMG PlayKit; no registry
// serves it): the player is in error, and its listener gets the error's message.
package ads

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.c
import com.kaltura.playkit.h_2
import player2.AMGPlayKitError
import player2.PlayerState

class AdsEventHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        kit.currentPlayerState = PlayerState.Error
        kit.listener?.onErrorOccurred(AMGPlayKitError(PlayerState.Error, 0, (event as h_2.e).k ?: ""))
    }
}
