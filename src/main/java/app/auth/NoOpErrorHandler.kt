/*
 * An error consumer that discards every throwable it receives.
 */
package app.auth

object NoOpErrorHandler : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
    }
}
