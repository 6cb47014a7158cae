// Stand-in for the video SDK's standard controls defaults (AMG PlayKit; no registry serves it). The
// app passes these three values positionally into the controls configuration
// (player2.AMGPlayKitStandardControlsConfigurationModel), where they land on the slide bar position
// and the skip forward and backward times; the names are the ones the app reads them by.
package playerconfig

import player.SlideBarPosition

class ControlsDefaults {
    val playImage: SlideBarPosition = SlideBarPosition.bottom
    val fullScreenImage: Long = 5000L
    val minimiseImage: Long = 5000L
}
