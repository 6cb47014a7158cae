// Stand-in for the video SDK's player (com.brivolix.amg_playkit.AMGPlayKit on Kaltura PlayKit; no
// registry serves it). It renders nothing; it holds the playback URL that PlaybackUrlCallback
// hands it. Members: playbackUrl, onPlaybackUrlReady.
package com.brivolix.amg_playkit

import java.net.URL

open class AMGPlayKit {
    var playbackUrl: URL? = null
    var onPlaybackUrlReady: ((URL) -> Unit)? = null
}
