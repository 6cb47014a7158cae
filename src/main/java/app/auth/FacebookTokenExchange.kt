/*
 * Turns a Facebook access token into an AuthToken request: it builds a provider_exchange map with
 * the service's client id and passes it, with the flow's authCallback, to requestAuthToken.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import java.util.HashMap

internal class FacebookTokenExchange(
    private val flow: LoginPresenter
) : (String) -> pc.x_2<AuthToken, AuthToken>? {
    override fun invoke(value: String): pc.x_2<AuthToken, AuthToken>? {
        // Without an authService, no request is made and null is returned.
        val service = flow.authService ?: return null
        val params = HashMap<String, String>()
        params["client_id"] = service.getClientId()
        params["grant_type"] = "provider_exchange"
        params["provider"] = "facebook"
        params["token"] = value
        return service.requestAuthToken(params, flow.authCallback)
    }
}
