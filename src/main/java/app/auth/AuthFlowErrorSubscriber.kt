/*
 * Sends a Throwable to LoginPresenter.logAuthError for the held flow, with an empty message.
 */
package app.auth

internal class AuthFlowErrorSubscriber(
    private val flow: LoginPresenter
) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        LoginPresenter.logAuthError(flow, "", value)
    }
}
