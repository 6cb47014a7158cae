// Stand-in for the video SDK's player (com.brivolix.amg_playkit.AMGPlayKit on Kaltura PlayKit; no
// registry serves it). It renders nothing. It holds the playback URL that PlaybackUrlCallback hands
// it (playbackUrl, onPlaybackUrlReady), the media entry it was given (l, kept in S), the PlayKit
// player with its plugins (b, see com.kaltura.playkit.i_2) and the standard controls (controlsView,
// o). play/pause/reset keep the playing state and tell the listener; hideControls and
// resetControlsTimeout keep the controls' state, which the standard controls' buttons change.
// Other members: setPlayerMargins, setAnalyticsConfiguration, the Retrofit services
// (retroFitInstance, liveAPI, contextDataAPI, tracksAPI), currentPositionMs (the playhead). Members
// under R8 names: a (ad playing), b (player), d (partner id), f (controls fade), g/i/j (analytics
// custom values), B/G/H (controls' fade-out time and full-screen images), J/K (cast URL callback,
// cast format), R (player state), S (media), c0 (analytics config), g() (controls faded), h()
// (stop), i(url) (cast URL found), k(activity, resumed), l(media, type, start), m() (apply the
// controls' configuration), n(ks, ...) (ks path segment), o() (Youbora options).
package com.brivolix.amg_playkit

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.callbacks.Bitrate
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import player2.AMGPlayKitState
import player2.PlayerMedia
import player2.PlayerState
import playerevents.PlaybackListener
import mediatypes.AnalyticsType
import api.PlayKitContextDataAPI
import api.PlayKitIsLiveAPI
import api.PlayKitTracksAPI
import retrofit2.Retrofit
import java.net.URL

open class AMGPlayKit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var playbackUrl: URL? = null
    var onPlaybackUrlReady: ((URL) -> Unit)? = null
    var isPlaying = false
    var controlsShown = true
    var maximumBitrate: Bitrate? = null
        private set

    var listener: PlaybackListener? = null
    var currentPlayerState: PlayerState = PlayerState.Idle
    var R: PlayerState
        get() = currentPlayerState
        set(value) { currentPlayerState = value }

    /** The PlayKit player with its plugins, set once the player is loaded. */
    var b: com.kaltura.playkit.i_2? = null
    var a = false
    var d = 0
    var f = false
    var g: String? = null
    var i: String? = null
    var j: String? = null
    // Fields, so that their accessors do not clash with those of b, g, h, j and k on the JVM.
    @JvmField var B = 0L
    @JvmField var G = 0
    @JvmField var H = 0
    @JvmField var J: ((String?) -> Unit)? = null
    @JvmField var K: String? = null
    var S: PlayerMedia? = null
    var c0 = AnalyticsSettings()

    var currentPositionMs = 0L
    var analyticsConfiguration: Any? = null
        private set
    lateinit var retroFitInstance: Retrofit
    var liveAPI: PlayKitIsLiveAPI? = null
    var contextDataAPI: PlayKitContextDataAPI? = null
    var tracksAPI: PlayKitTracksAPI? = null

    var playerView: FrameLayout = FrameLayout(context)
    var controlsView: AMGPlayKitStandardControl = AMGPlayKitStandardControl(context).also { it.player = this }
    var liveImageView: ImageView? = null
    var logoImageView: ImageView? = null

    /** The controls that follow the player's state. */
    val o: AMGPlayKitStandardControl?
        get() = controlsView

    class AnalyticsSettings(var analyticsType: AnalyticsType = AnalyticsType.NONE, var accountCode: String? = null)

    fun setAnalyticsConfiguration(config: Any) {
        analyticsConfiguration = config
    }

    /** The player view's margins, in pixels, inside the kit. */
    fun setPlayerMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val params = playerView.layoutParams as? ViewGroup.MarginLayoutParams
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(left, top, right, bottom)
        playerView.layoutParams = params
    }

    fun setPlayKitListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    /** With a loaded player, its events tell the listener (see the handlers added for them). */
    fun play() {
        isPlaying = true
        currentPlayerState = PlayerState.Playing
        b?.play() ?: listener?.onPlayerStateChanged(AMGPlayKitState(PlayerState.Play))
    }

    fun pause() {
        isPlaying = false
        currentPlayerState = PlayerState.Pause
        b?.pause() ?: listener?.onPlayerStateChanged(AMGPlayKitState(PlayerState.Pause))
    }

    fun togglePlayback() {
        if (isPlaying) pause() else play()
    }

    fun reset() {
        isPlaying = false
        b?.seekTo(0L)
    }

    fun hideControls() { controlsShown = false }

    /** The controls' fade-out ran: they are hidden. */
    fun g() { controlsShown = false }

    /** The Youbora plugin's options: the account and the custom values. */
    fun o(): Map<String, Any?> = mapOf("accountCode" to c0.accountCode, "customDimension1" to g, "customDimension2" to i, "customDimension3" to j)
    fun resetControlsTimeout() { controlsShown = true }

    fun setMaximumBitrate(bitrate: Bitrate) {
        maximumBitrate = bitrate
    }

    /** Loads the media entry into the player; the player reports Loading, then its duration. */
    fun l(media: PlayerMedia, type: Any?, startPosition: Long) {
        S = media
        currentPlayerState = PlayerState.Loading
        listener?.onPlayerStateChanged(AMGPlayKitState(PlayerState.Loading))
        b?.prepare(media, startPosition)
    }

    /** Stops playback. */
    fun h() {
        a = false
        isPlaying = false
        currentPlayerState = PlayerState.Stopped
        b?.pause()
    }

    /** The cast URL of the loaded media was found. */
    fun i(url: String) {
        J?.invoke(url)
    }

    /** The host activity was resumed (true) or is going away (false). */
    fun k(activity: Activity, resumed: Boolean) {
        if (!resumed) {
            h()
            listener?.onPlayerReleased()
        }
    }

    /** Applies the controls' configuration: the controls fade when f is set. */
    fun m() {
        controlsView.player = this
        controlsShown = !f
    }

    companion object {
        /** The IMA plugin's configuration for the ad tag URL. */
        @JvmStatic
        fun j(adTagUrl: String): Map<String, String> = mapOf("adTagUrl" to adTagUrl)

        /** The "ks/<ks>/" path segment of a manifest URL, empty without a ks. */
        @JvmStatic
        fun n(ks: String?, encode: Boolean): String =
            if (ks.isNullOrEmpty()) "" else "ks/" + (if (encode) java.net.URLEncoder.encode(ks, "UTF-8") else ks) + "/"
    }
}
