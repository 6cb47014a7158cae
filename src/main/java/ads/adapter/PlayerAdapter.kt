/*
 * Tracks one playback session in a Flags object and a set of Timers, and reports each accepted
 * transition to every registered Listener. Each transition method changes state only when the
 * prior flags allow it: startAds sets isStarted, startPlayback needs isStarted to set isPlaying,
 * and the join and pause methods need isPlaying. sendError can end the session through stopWith
 * and stopSession, which clear the flags and timers so the cycle can start again. Subclasses
 * supply metadata by overriding the open getters and can supply their own Flags through
 * createFlags.
 */
package ads.adapter

import core.AppLog
import core.ErrorEvents
import player.analytics.PlayerConfig
import state.Flags
import xe.w_2

/**
 * Base player adapter. Tracks the playback state in [flags], times it with
 * [timers] and reports every state change to the registered [listeners].
 */
open class PlayerAdapter<PlayerT>(player: PlayerT?) {
    /**
     * createFlags is open and runs while the base class initializes its fields, so an override
     * runs before the subclass's own properties are set.
     */
    @JvmField
    val flags: Flags = createFlags()
    @JvmField
    val timers: Timers = Timers()
    /**
     * Listeners are called synchronously, in insertion order, on the thread that called the
     * transition method.
     */
    @JvmField
    val listeners: ArrayList<Listener> = java.util.ArrayList<Listener>()
    /**
     * While settings is null, sendError ignores no codes and startAds treats ads as unmanaged.
     */
    @JvmField
    var settings: PlayerConfig? = null

    /**
     * Player instance assign to this adapter.
     */
    @JvmField
    var player: PlayerT? = player

    init {
        // getVersion is open, so an override is called here during construction, before the
        // subclass's fields are initialized.
        AppLog.log("Adapter " + getVersion() + " with lib 6.7.53 is ready.")
    }

    open fun onReset() {
    }

    open fun createFlags(): Flags {
        return Flags()
    }

    open fun getTitle(): String? {
        return null
    }

    open fun getMediaId(): String? {
        return null
    }


    open fun getDuration(): Double? {
        return null
    }

    open fun getResourceUrl(): String? {
        return null
    }

    open fun getThroughput(): Double? {
        return null
    }

    /**
     * Player bitrate.
     */
    open fun getBitrate(): Long? {
        return null
    }

    /**
     * Adapter version.
     */
    open fun getVersion(): String {
        return "6.7.53-generic"
    }

    /**
     * Join new session.
     */
    fun startJoin() {
        val options = HashMap<String, String>()
        // A second call before stopSession does nothing, because isJoining or isJoined is already
        // set, so onSessionStart fires at most once per session.
        if (((flags.isPlaying
                        && !flags.isJoining))
            && !flags.isJoined
        ) {
            // joinTimer runs until endJoin stops it, or until stopSession resets it.
            timers.joinTimer.start()
            flags.isJoining = true

            for (listener in listeners) {
                listener.onSessionStart()
            }
        }
    }

    /**
     * Record join time and sent onJoinEnd
     */
    fun endJoin() {
        val options: MutableMap<String, String> = java.util.HashMap<String, String>()

        // Does nothing unless startJoin ran first. It clears isJoining and sets isJoined.
        if (flags.isPlaying && flags.isJoining) {
            flags.isJoining = false
            flags.isJoined = true
            timers.joinTimer.stop()

            for (listener in listeners) {
                listener.onJoinEnd(options)
            }
        }
    }

    /**
     * Playback error.
     *
     * @param code    error code
     * @param value   error description
     */
    fun sendError(code: String?, value: String?, options: String?) {
        // A code listed in ignoredErrors returns before any listener is told. A code matching an
        // entry by w_2.q only in ignoredErrorsLate is reported but leaves the session running. Any
        // other code, or a null code, is reported and then stops the session.
        val ignoredErrors = settings?.options?.ignoredErrors
        if (ignoredErrors != null) {
            for (ignored in ignoredErrors) {
                if (code != null && w_2.q(code, ignored, false)) {
                    // We should ignore it.
                    return
                }
            }
        }

        // One event map is built and the same instance is passed to every listener.
        val options1 = ErrorEvents.Builder.build(ErrorEvents.error, code, value, options)

        for (listener in listeners) {
            listener.onError(options1)
        }

        val ignoredErrorsLate = settings?.options?.ignoredErrorsLate
        if (ignoredErrorsLate != null) {
            for (ignored in ignoredErrorsLate) {
                if (code != null && w_2.q(code, ignored, false)) {
                    // Keep the session running.
                    return
                }
            }
        }

        // Stop the session.
        stopWith(this)
    }

    /**
     * Playback started.
     */
    fun startPlayback() {
        val options: MutableMap<String, String> = java.util.HashMap<String, String>()

        // Calls after isPlaying is set do nothing. Stopping playTimer here closes the interval
        // that startAds opened.
        if (flags.isStarted && !flags.isPlaying) {
            flags.isPlaying = true
            timers.playTimer.stop()

            for (listener in listeners) {
                listener.onResume(options)
            }
        }
    }

    /**
     * Pause started.
     */
    fun startPause() {
        val options: MutableMap<String, String> = java.util.HashMap<String, String>()

        // pauseTimer keeps running until endPause stops it or stopSession resets it.
        if (flags.isPlaying && !flags.isPaused) {
            flags.isPaused = true
            timers.pauseTimer.start()

            for (listener in listeners) {
                listener.onPause(options)
            }
        }
    }

    /**
     * Pause ended.
     */
    fun endPause() {
        val options: MutableMap<String, String> = java.util.HashMap<String, String>()

        if (flags.isPlaying && flags.isPaused) {
            flags.isPaused = false
            timers.pauseTimer.stop()

            for (listener in listeners) {
                listener.onResume(options)
            }
        }
    }

    /**
     * Marks the session as started and starts its timers, unless it already
     * started while ads are managed.
     */
    fun startAds() {
        val options: MutableMap<String, String> = java.util.HashMap<String, String>()
        // Null settings or a null adsManaged both count as not managed.
        val adsManaged = settings?.adsManaged ?: false

        // When ads are unmanaged, every call passes this guard and starts the timers again. When
        // ads are managed, only the first call passes, until stopSession clears isStarted.
        if (!flags.isStarted || !adsManaged) {
            flags.isStarted = true

            // For an ad adapter whose ad is initiated, a pre-roll leaves playTimer stopped and
            // adPauseTimer is stopped. Otherwise playTimer and adTimer both start.
            if ((this is AdAdapter<*>) && this.getFlags().isAdInitiated) {
                if (this.getPosition() != AdAdapter.AdPosition.PRE) {
                    timers.playTimer.start()
                }

                timers.adPauseTimer.stop()
            } else {
                timers.playTimer.start()
                timers.adTimer.start()
            }

            for (listener in listeners) {
                listener.onSeekStart(options)
            }
        }
    }

    /**
     * Stop the session.
     */
    fun stopSession(params: MutableMap<String, String>) {
        if (((flags.isStarted) || ((this is AdAdapter<*>) && this.getFlags().isAdInitiated))) {
            // isPaused is read before flags.reset clears it, so a pause that is still running can
            // be reported.
            val pause: Boolean = flags.isPaused

            flags.reset()

            val t: Timers = timers

            if (pause) {
                // The running pause's elapsed time is added to the caller's map under
                // pauseDuration as a string.
                params["pauseDuration"] = t.pauseTimer.elapsed(false).toString()
            }

            // adTimer is only stopped, while the other five timers are reset.
            t.adTimer.stop()
            t.playTimer.reset()
            t.pauseTimer.reset()
            t.joinTimer.reset()
            t.bufferTimer.reset()
            t.adPauseTimer.reset()

            for (listener in listeners) {
                listener.onStop(params)
            }
        }
    }

    /**
     * The transition methods in this class call these callbacks after they update flags and
     * timers.
     */
    interface Listener {
        /**
         * Join time metric.
         */
        fun onJoinEnd(options: Map<String, String>)

        /**
         * User started new viewing session.
         */
        fun onSessionStart()

        /**
         * User starts seeking forwards or backwards.
         */
        fun onSeekStart(options: Map<String, String>)

        /**
         * User starts playback.
         */
        fun onResume(options: Map<String, String>)

        /**
         * User pauses playback.
         */
        fun onPause(options: Map<String, String>)

        /**
         * User playback has been stopped.
         */
        fun onStop(options: Map<String, String>)

        /**
         * User playback suspended. (Buffering)
         */
        fun onBuffer(options: Map<String, String>)

        /**
         * Player error.
         */
        fun onError(options: HashMap<String, String>)
    }

    companion object {
        @JvmStatic
        fun stopWith(adapter: PlayerAdapter<*>) {
            // A fresh mutable map is passed so that stopSession can add pauseDuration to it.
            adapter.stopSession(java.util.HashMap<String, String>())
        }
    }
}
