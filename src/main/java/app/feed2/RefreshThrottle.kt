package app.feed2

/**
 * When the Opta and the competition feeds were last refreshed (ms); the refreshers wait five
 * minutes from these stamps.
 */
open class RefreshThrottle {
    @JvmField
    var lastOptaRefreshTime: Long = 0L

    @JvmField
    var lastCompetitionRefreshTime: Long = 0L
}
