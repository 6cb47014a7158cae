// Stand-in for Youbora's playback flags (NPAW plugin library, which no registry here serves): the
// states an adapter goes through; reset() clears them all at the end of a view.
package state

open class Flags {
    var isPreloading = false
    var isStarted = false
    var isJoining = false
    var isJoined = false
    var isPaused = false
    var isSeeking = false
    var isBuffering = false
    var isEnded = false
    var isPlaying = false

    open fun reset() {
        isPreloading = false
        isStarted = false
        isJoining = false
        isJoined = false
        isPaused = false
        isSeeking = false
        isBuffering = false
        isEnded = false
        isPlaying = false
    }
}
