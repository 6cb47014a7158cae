/*
 * Forwards an EmailVerification result, possibly null, to AuthViewModel.handleEmailVerification,
 * which publishes whether a code was sent; resumePendingAction uses it for email_register.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

internal class EmailVerificationCallback(
    private val viewModel: AuthViewModel
) : (EmailVerification?) -> Unit {
    override fun invoke(verification: EmailVerification?) {
        viewModel.handleEmailVerification(verification)
    }
}
