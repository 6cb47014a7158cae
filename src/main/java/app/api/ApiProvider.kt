package app.api

/**
 * The shared API client whose request settings carry the signed-in user's user_auth value;
 * TokenUpdateHandler writes it whenever a token is loaded. Empty until a client is set.
 */
object ApiProvider {

    @JvmField
    var apiClient: Client? = null

    class Client {
        val requestConfig = RequestConfig()
    }

    class RequestConfig {
        var userAuth: String? = null
    }
}
