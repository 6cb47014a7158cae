/*
 * Paired with TokenUpdateHandler in fetchAuthToken: any throwable becomes tokenError.
 */
package app.auth

class TokenErrorHandler(private val manager: AuthTokenManager) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = manager.authStatusSubject.b("tokenError")
}
