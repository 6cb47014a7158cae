// Stand-in for Youbora's ad flags (NPAW plugin library, which no registry here serves): the playback
// flags plus whether an ad break has started and an ad was initiated.
package state

class AdFlags : Flags() {
    var isBreakStarted = false
    var isAdInitiated = false

    override fun reset() {
        super.reset()
        isBreakStarted = false
        isAdInitiated = false
    }
}
