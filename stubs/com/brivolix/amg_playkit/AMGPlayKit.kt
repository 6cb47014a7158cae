// Stand-in for the video SDK's player (com.brivolix.amg_playkit.AMGPlayKit on Kaltura PlayKit; no
// registry serves it). It renders nothing; it holds the playback URL that PlaybackUrlCallback
// hands it. Members: playbackUrl, onPlaybackUrlReady; play/pause/reset keep the playing state and
// hideControls/resetControlsTimeout the controls' state, which the standard controls' buttons change.
package com.brivolix.amg_playkit

import java.net.URL

open class AMGPlayKit {
    var playbackUrl: URL? = null
    var onPlaybackUrlReady: ((URL) -> Unit)? = null
    var isPlaying = false
    var controlsShown = true

    fun play() { isPlaying = true }
    fun pause() { isPlaying = false }
    fun reset() { isPlaying = false }
    fun hideControls() { controlsShown = false }
    fun resetControlsTimeout() { controlsShown = true }
}
