/*
 * On any SSO login error, it starts the flow control and then resets it.
 */
package auth.status

class LoginSsoFailureHandler(
    private val presenter: LoginPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val form = presenter.flowControl
        form?.start()
        form?.reset()
    }
}
