/*
 * Resets the presenter's flow control on any error, doing nothing if it is null.
 */
package auth.status

class LoginSsoGenericErrorHandler(
    private val presenter: LoginPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.flowControl?.reset()
    }
}
