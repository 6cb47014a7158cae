// Stand-in for the video SDK's standard controls view (com.brivolix.amg_playkit.controls, no
// registry serves it). Members the app's click dispatchers use: player, playerState (from the
// player's state), bitrateSelectorView and
// l (R8 name), which shows the bitrate selector or, when it was visible, hides it.
package com.brivolix.amg_playkit.controls

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.brivolix.amg_playkit.AMGPlayKit
import playerstatus.PlayerStatus

open class AMGPlayKitStandardControl(context: Context) : FrameLayout(context) {
    var player: AMGPlayKit? = null
    val playerState: PlayerStatus
        get() = if (player?.isPlaying == true) PlayerStatus.playing else PlayerStatus.paused
    val bitrateSelectorView: View = View(context).also { it.visibility = View.GONE; addView(it) }

    fun l(wasVisible: Boolean) {
        bitrateSelectorView.visibility = if (wasVisible) View.GONE else View.VISIBLE
    }
}
