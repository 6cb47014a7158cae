/*
 * Passes a possibly null AuthToken to AuthViewModel.reportAuthTokenSuccess, which publishes
 * success only when the token has a uid.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

internal class AuthTokenSuccessCallback(
    private val viewModel: AuthViewModel
) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        viewModel.reportAuthTokenSuccess(token)
    }
}
