package app.garremex

/**
 * A single shared instance for any (Throwable) -> Unit callback whose failures should be dropped.
 */
object IgnoreErrorHandler : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Errors are ignored
    }
}
