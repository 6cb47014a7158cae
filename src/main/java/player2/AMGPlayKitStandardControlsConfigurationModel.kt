/*
 * Immutable settings for the standard player controls: fade timings, slide bar placement,
 * visibility toggles, skip intervals, image values, scrub bar colours and a bitrate selector flag.
 * Each setting has a default, so callers name only what differs. Timings are Long; images and
 * colours are Int and default to 0.
 */
package player2

import player.SlideBarPosition

data class AMGPlayKitStandardControlsConfigurationModel (
    val fadeInTogglesPausePlay : Boolean = false,
    val fadeInTime : Long = 0,
    val fadeOutTime : Long = 0,
    val fadeOutAfter : Long = 5000,
    val slideBarPosition : SlideBarPosition = SlideBarPosition.bottom,
    val trackTimeShowing : Boolean = false,
    val currentTimeShowing : Boolean = false,
    val skipForwardTime : Long = 5000,
    val skipBackwardTime : Long = 5000,
    val hideFullscreen : Boolean = false,
    val hideFullscreenOnFS : Boolean = false,
    val isLiveImage : Int = 0,
    val logoImage : Int = 0,
    val playImage : Int = 0,
    val pauseImage : Int = 0,
    val skipForwardImage : Int = 0,
    val skipBackwardImage : Int = 0,
    val fullScreenImage : Int = 0,
    val minimiseImage : Int = 0,
    val scrubBarLiveColour : Int = 0,
    val scrubBarVODColour : Int = 0,
    val bitrateSelector : Boolean = false
)
