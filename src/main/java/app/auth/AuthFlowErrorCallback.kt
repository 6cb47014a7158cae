/*
 * Passes any Throwable to LoginPresenter.logAuthError for the held flow, with an empty message.
 */
package app.auth

internal class AuthFlowErrorCallback(
    private val flow: LoginPresenter
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        LoginPresenter.logAuthError(flow, "", t)
    }
}
