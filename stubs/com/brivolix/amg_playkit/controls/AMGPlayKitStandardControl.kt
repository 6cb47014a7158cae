// Stand-in for the video SDK's standard controls view (com.brivolix.amg_playkit.controls, no
// registry serves it). Members the app's click dispatchers use: player, playerState (from the
// player's state), bitrateSelectorView, settingsButton, selectedBitrate (the index of the chosen
// bitrate button), duration (setDuration), pause() (shows the paused state) and the R8-named
// l(wasVisible), which shows the bitrate selector or, when it was visible, hides it, and
// k(index, button, selected), which marks a bitrate button as selected or not, and e(configuration),
// which keeps the controls' configuration.
package com.brivolix.amg_playkit.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import com.brivolix.amg_playkit.AMGPlayKit
import player2.AMGPlayKitStandardControlsConfigurationModel
import playerstatus.PlayerStatus

open class AMGPlayKitStandardControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var player: AMGPlayKit? = null
    val playerState: PlayerStatus
        get() = if (player?.isPlaying == true) PlayerStatus.playing else PlayerStatus.paused
    val bitrateSelectorView: FrameLayout = FrameLayout(context).also { it.visibility = View.GONE; addView(it) }
    val settingsButton: ImageButton = ImageButton(context).also { addView(it) }
    var selectedBitrate = 0
    var shownDuration = 0L
    var showsPaused = true

    fun l(wasVisible: Boolean) {
        bitrateSelectorView.visibility = if (wasVisible) View.GONE else View.VISIBLE
    }

    fun k(index: Int, button: Button?, selected: Boolean) {
        button?.tag = index
        button?.isSelected = selected
    }

    fun setDuration(duration: Long) {
        shownDuration = duration
    }

    var configuration: AMGPlayKitStandardControlsConfigurationModel? = null

    /** Applies the controls' configuration. */
    fun e(configuration: AMGPlayKitStandardControlsConfigurationModel) {
        this.configuration = configuration
    }

    fun pause() {
        showsPaused = true
    }
}
