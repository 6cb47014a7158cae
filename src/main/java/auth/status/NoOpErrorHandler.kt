/*
 * An error callback that ignores every throwable it receives.
 */
package auth.status

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
