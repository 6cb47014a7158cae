/*
 * Forwards a token result to AuthViewModel.reportAuthTokenSuccess; a null token or missing uid is
 * published there as an error.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

internal class AuthTokenSuccessObserver(
    private val viewModel: AuthViewModel
) : (AuthToken?) -> Unit {
    override fun invoke(authToken: AuthToken?) {
        viewModel.reportAuthTokenSuccess(authToken)
    }
}
