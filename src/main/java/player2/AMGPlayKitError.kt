/*
 * Player error report whose state defaults to PlayerState.Error and code to 0.
 */
package player2

data class AMGPlayKitError(val state: PlayerState = PlayerState.Error, val errorCode: Int = 0, val errorMessage: String = "")
