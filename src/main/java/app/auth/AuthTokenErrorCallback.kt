/*
 * Reports a Throwable to AuthViewModel.reportAuthError together with the message fixed at
 * construction.
 */
package app.auth

internal class AuthTokenErrorCallback(
    private val viewModel: AuthViewModel,
    private val message: String
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.reportAuthError(message, t)
    }
}
