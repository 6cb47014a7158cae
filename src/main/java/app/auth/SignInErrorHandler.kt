/*
 * Forwards each error, tagged with the stage given at construction, to reportAuthError.
 */
package app.auth

class SignInErrorHandler(
    val owner: AuthViewModel,
    val stage: String
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        owner.reportAuthError(stage, p1)
    }
}
