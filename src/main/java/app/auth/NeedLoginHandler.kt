/*
 * Error path of the authStatusSubject chain: sends needLogin, then passes a needLogin Throwable to
 * tokenSubject.onError.
 */
package app.auth

class NeedLoginHandler(private val manager: AuthTokenManager) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        manager.authStatusSubject.b("needLogin")
        val error = Throwable("needLogin")
        manager.tokenSubject.onError(error)
    }
}
