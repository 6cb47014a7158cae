package player2

/**
 * Duration falls back to -1 when the caller gives none.
 */
data class AMGPlayKitState(
    val state : PlayerState,
    val duration : Long = -1
)
