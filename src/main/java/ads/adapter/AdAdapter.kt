/*
 * Adds ad-break and quartile tracking to the base adapter, and reports it only to listeners that
 * implement AdListener2. The base class builds its flags through createFlags, which this class
 * overrides to return AdFlags, so getFlags can cast them. startAdBreak and endAdBreak toggle
 * isBreakStarted, so a repeated start or end does nothing until the opposite call has run.
 */
package ads.adapter

import state.AdFlags
import state.Flags

open class AdAdapter<PlayerT> protected constructor() : PlayerAdapter<PlayerT>(null) {
    override fun createFlags(): Flags {
        return AdFlags()
    }

    fun getFlags(): AdFlags {
        // This cast holds because createFlags runs while the base class initializes flags, and
        // here it returns AdFlags.
        return flags as AdFlags
    }

    open fun getPosition(): AdPosition {
        return AdPosition.UNKNOWN
    }

    fun startAdBreak() {
        val options: HashMap<String, String> = HashMap<String, String>()
        if (!getFlags().isBreakStarted) {
            getFlags().isBreakStarted = true
            for (listener in listeners) {
                if (listener is AdListener2) {
                    listener.onBreakStart(options)
                }
            }
        }
    }

    fun endAdBreak() {
        val options: HashMap<String, String> = HashMap<String, String>()
        if (getFlags().isBreakStarted) {
            getFlags().isBreakStarted = false
            for (listener in listeners) {
                if (listener is AdListener2) {
                    listener.onBreakStop(options)
                }
            }
        }
    }

    /**
     * Report when play head reaches first, second or third quartile.
     */
    fun reportQuartile(q: Int) {
        // Playback must be running and q must be 1 to 3. For q = 2, each AdListener2 gets
        // {"quartile": "2"}, while 0 or 4 are dropped.
        if (flags.isPlaying && q >= 1 && q <= 3) {
            for (listener in listeners) {
                if (listener is AdListener2) {
                    val options: HashMap<String, String> = HashMap<String, String>()
                    options["quartile"] = q.toString()
                    listener.onQuartile(options)
                }
            }
        }
    }

    /**
     * PlayerAdapter.startAds reads this: when an ad is initiated, PRE leaves the play timer
     * unstarted. getPosition returns UNKNOWN unless it is overridden.
     */
    enum class AdPosition {
        PRE, MID, POST, UNKNOWN
    }

    interface AdListener2 : PlayerAdapter.Listener {
        /**
         * Ad break has started.
         */
        fun onBreakStart(options: Map<String, String>)

        /**
         * Ad break has ended.
         */
        fun onBreakEnd(options: Map<String, String>)

        /**
         * Ads break stopped.
         */
        fun onBreakStop(options: Map<String, String>)

        /**
         * Ad reached first, second or third quartile.
         */
        fun onQuartile(options: HashMap<String, String>)

        /**
         * Ad media file started.
         */
        fun onAdStart(options: HashMap<String, String>)
    }
}
