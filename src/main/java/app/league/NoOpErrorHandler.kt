/*
 * Error callback that ignores every throwable it receives.
 */
package app.league

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // No operation
    }
}
