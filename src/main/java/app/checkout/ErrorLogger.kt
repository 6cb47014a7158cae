package app.checkout

/**
 * Error callback that takes no action. Nothing is logged or rethrown.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(result: Throwable) {
        // No action.
    }
}
