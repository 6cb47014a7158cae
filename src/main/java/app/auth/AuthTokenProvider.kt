package app.auth

import app.cache.MetaconfigurationRepository
import app.sso.SsoRepository.SsoProvider
import io.reactivex.Observable

/**
 * The sign-in configuration the login and registration flows share: the social sign-in settings,
 * the metaconfiguration whose feed names the identity providers, the callback told before Google
 * sign-in starts, and the feed's default identity provider as a stream (fetchToken, also named
 * session).
 */
open class AuthTokenProvider(
    val feedSource: MetaconfigurationRepository?,
    val socialLogin: SocialLoginConfig?,
    val callback: Callback?
) {
    interface Callback {
        fun onRefresh()
    }

    /** The default identity provider of the loaded feed; empty while no feed is loaded. */
    fun fetchToken(): io.reactivex.l_2<SsoProvider> {
        val name = feedSource?.feed?.getDefault_identity_provider()
        val provider: Observable<SsoProvider> =
            if (name == null) Observable.empty() else Observable.just(IdentityProviderResolver(name))
        return pc.s_2(provider)
    }

    val session: io.reactivex.l_2<SsoProvider>
        get() = fetchToken()
}

/** The club's social sign-in settings: Google's (its web client id) and Facebook's app id. */
class SocialLoginConfig(private val google: GoogleConfig?, private val facebookAppId: String?) {
    fun googleConfig(): GoogleConfig? = google

    fun facebookConfig(): String? = facebookAppId
}

/** Google sign-in's settings: the web client id its ID tokens are issued for. */
class GoogleConfig(val webClientId: String)

/** A Google sign-in's result: the ID token and the OAuth access token. */
data class SignInResult(val tokenId: String, val token: String)
