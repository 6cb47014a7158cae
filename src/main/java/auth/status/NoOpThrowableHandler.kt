/*
 * Discards any throwable, behaving the same as NoOpErrorHandler.
 */
package auth.status

object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
