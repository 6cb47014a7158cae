/*
 * Builds a username and password token request for the chosen SsoProvider from the key and secret
 * given at construction, then passes it with the flow's authCallback to the service's
 * requestAuthToken. The provider only changes the grant fields; client_id, username and password
 * are sent the same way for each. For example, SportAlliance yields a map with grant_type
 * provider_exchange and provider sports_alliance besides those three keys.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import app.sso.SsoRepository
import app.sso.SsoRepository.SsoProvider
import java.util.HashMap

internal class PasswordTokenExchange(
    private val flow: LoginPresenter,
    private val authKey: String,
    private val authSecret: String
) : (SsoProvider) -> pc.x_2<AuthToken, AuthToken>? {
    override fun invoke(value: SsoProvider): pc.x_2<AuthToken, AuthToken>? {
        // With no authService, nothing is sent and null is returned.
        val service = flow.authService ?: return null
        val params = HashMap<String, String>()
        // client_id is taken from the same service that sends the request.
        params["client_id"] = service.getClientId()
        params["username"] = authKey
        params["password"] = authSecret
        // Fensatro uses a password grant; SportAlliance uses provider_exchange with provider
        // sports_alliance. Any other provider, such as Azureb2c, is sent without a grant_type.
        when (value) {
            SsoRepository.SsoProvider.Fensatro -> {
                params["grant_type"] = "password"
            }
            SsoRepository.SsoProvider.SportAlliance -> {
                params["grant_type"] = "provider_exchange"
                params["provider"] = "sports_alliance"
            }
            else -> Unit
        }
        return service.requestAuthToken(params, flow.authCallback)
    }
}
