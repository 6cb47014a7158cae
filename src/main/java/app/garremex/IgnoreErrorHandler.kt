package app.garremex

/**
 * A single shared instance for any (Throwable) -> Unit callback whose failures should be dropped.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored
    }
}
