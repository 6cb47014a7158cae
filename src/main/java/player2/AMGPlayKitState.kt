package player2

/**
 * Pairs a PlayerState with a duration that is -1 unless given.
 */
data class AMGPlayKitState(
    @JvmField val state : PlayerState,
    @JvmField val duration : Long = -1
)
