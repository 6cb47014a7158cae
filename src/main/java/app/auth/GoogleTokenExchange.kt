/*
 * Builds a Google provider_exchange token request that carries both the id token and the access
 * token from the sign-in result, plus the view's web client id as exchange_client_id. It returns
 * whatever the flow service's requestAuthToken gives for that map and the flow's authCallback.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import app.auth.SignInResult as GoogleSignInTokens
import java.util.HashMap

internal class GoogleTokenExchange(
    private val flow: LoginPresenter
) : (GoogleSignInTokens) -> pc.x_2<AuthToken, AuthToken>? {
    override fun invoke(value: GoogleSignInTokens): pc.x_2<AuthToken, AuthToken>? {
        // Throws if the view or its webClientId is null; this runs before the authService check,
        // so it fails even when no request could be sent.
        val webClientId = flow.view?.webClientId!!
        val service = flow.authService ?: return null
        val result = value
        val idToken = result.tokenId
        val accessToken = result.token

        val params = HashMap<String, String>()
        params["client_id"] = service.getClientId()
        params["grant_type"] = "provider_exchange"
        params["provider"] = "google"
        params["id_token"] = idToken
        params["token"] = accessToken
        params["exchange_client_id"] = webClientId
        return service.requestAuthToken(params, flow.authCallback)
    }
}
