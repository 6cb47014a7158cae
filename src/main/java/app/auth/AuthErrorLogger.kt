package app.auth

/**
 * Forwards login request errors to [LoginPresenter.logAuthError].
 */
class AuthErrorLogger(private val presenter: LoginPresenter, private val logTag: String) :
    (Throwable) -> Unit {
    /**
     * The presenter skips a message of exactly "closed" and does not log it.
     */
    override fun invoke(throwable: Throwable) = LoginPresenter.logAuthError(presenter, logTag, throwable)
}
