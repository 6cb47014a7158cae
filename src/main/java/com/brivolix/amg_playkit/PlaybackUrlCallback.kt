/*
 * Records the first playback URL a request resolves to. On success it stores the response's
 * request URL on the player kit and fires the kit's ready listener. On failure it only logs the
 * error under the kit's class name.
 */
package com.brivolix.amg_playkit

import android.util.Log
import java.io.IOException
import java.net.URL
import httpclient.Call
import httpclient.Callback
import httpclient.FeedEvent

class PlaybackUrlCallback(val playKit: AMGPlayKit): Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.e(playKit::class.java.simpleName, e.localizedMessage)
    }

    override fun onResponse(call: Call, response: FeedEvent) {
        val t = response.request.url.toString();
        if (t != null && t.isNotEmpty()) {
            val url = URL(t)
            // Only the first usable response sets the URL. Once playbackUrl is non-null, later
            // responses are ignored and the listener is not called again.
            if (url.toString().isNotEmpty() && playKit.playbackUrl == null) {
                playKit.playbackUrl = URL(t)
                playKit.onPlaybackUrlReady?.invoke(playKit.playbackUrl!!)
            }
        }
    }

}
