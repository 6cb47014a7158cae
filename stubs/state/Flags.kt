// Stand-in for Youbora's playback flags (NPAW plugin library, which no registry here serves): the
// states an adapter goes through; reset() clears them all at the end of a view. Each flag is a field
// (started, joining, ...) that Youbora's Java parts read, and an isX property for Kotlin callers.
package state

open class Flags {
    @JvmField var preloading = false
    @JvmField var started = false
    @JvmField var joining = false
    @JvmField var joined = false
    @JvmField var paused = false
    @JvmField var seeking = false
    @JvmField var buffering = false
    @JvmField var ended = false
    @JvmField var playing = false

    var isPreloading: Boolean
        get() = preloading
        set(value) { preloading = value }
    var isStarted: Boolean
        get() = started
        set(value) { started = value }
    var isJoining: Boolean
        get() = joining
        set(value) { joining = value }
    var isJoined: Boolean
        get() = joined
        set(value) { joined = value }
    var isPaused: Boolean
        get() = paused
        set(value) { paused = value }
    var isSeeking: Boolean
        get() = seeking
        set(value) { seeking = value }
    var isBuffering: Boolean
        get() = buffering
        set(value) { buffering = value }
    var isEnded: Boolean
        get() = ended
        set(value) { ended = value }
    var isPlaying: Boolean
        get() = playing
        set(value) { playing = value }

    open fun reset() {
        preloading = false
        started = false
        joining = false
        joined = false
        paused = false
        seeking = false
        buffering = false
        ended = false
        playing = false
    }
}
