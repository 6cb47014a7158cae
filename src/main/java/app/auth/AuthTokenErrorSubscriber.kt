/*
 * Hands every Throwable it gets to AuthViewModel.reportAuthError, paired with the message given at
 * construction.
 */
package app.auth

internal class AuthTokenErrorSubscriber(
    private val viewModel: AuthViewModel,
    private val message: String
) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        viewModel.reportAuthError(message, value)
    }
}
