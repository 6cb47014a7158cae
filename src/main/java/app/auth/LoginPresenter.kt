/*
 * Holds the login screen's collaborators and decides which social logins to offer. The two
 * availability checks combine the socialLogin settings with the identity providers listed on the
 * configured feed. The companion helpers turn token results and errors into strings on
 * authStatusSubject. AuthStatusRouter maps those strings to uiStatusSubject values.
 */
package app.auth

import android.content.Context
import app.analytics.AnalyticsConfig
import app.sso.SsoRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class LoginPresenter(context: Context?, val authStatusSubject: ud.b_2<String>, val uiStatusSubject: ud.b_2<String>, val authService: SsoRepository?, val config: AuthTokenProvider?) : SessionBase(context!!) {
    val context6: Context? = context
    var view: GoogleSignInHelper? = null
    /**
     * Built with a null verification config, so its error bodies are never rewritten from
     * verification_failed to wrongVerificationCodeInserted.
     */
    val authCallback: NetworkResponseHandler = NetworkResponseHandler(authStatusSubject, null)
    var listener: FacebookLoginHelper? = null

    val disposables: gc.b_2 = gc.b_2()

    /**
     * Returns true only when config and socialLogin are both non-null and the feed's identity
     * providers contain "google". Both flags that depend on socialLogin are set by the same
     * non-null check.
     */
    fun isGoogleLoginAvailable(): Boolean {
        var isGoogleLoginAvailable = false
        var isGoogleFeedIdProviderPageFeedLogo = false
        var isAuthNameLabelVisible = false
        val config = config
        if (config != null) {
            val accountData = config.socialLogin
            if (accountData != null) {
                accountData.googleConfig()
                isGoogleFeedIdProviderPageFeedLogo = true
            }
            if (accountData != null) {
                accountData.googleConfig()
                isAuthNameLabelVisible = true
            }
            val feedLogoData = config.feedSource
            if (feedLogoData?.feed?.getIdentity_providers()?.contains("google") == true) {
                isGoogleLoginAvailable = true
            }
        }
        return isGoogleFeedIdProviderPageFeedLogo && isGoogleLoginAvailable && isAuthNameLabelVisible
    }


    /**
     * Returns true only when socialLogin is non-null and the feed lists "facebook" among its
     * identity providers.
     */
    fun isFacebookLoginAvailable(): Boolean {
        var isFacebookFeedIdProviderPageFeedLogo = false
        var facebookLoginAvailable = false
        val config = config
        if (config != null) {
            val accountData = config.socialLogin
            if (accountData != null) {
                accountData.facebookConfig()
                facebookLoginAvailable = true
            }
            if (config.feedSource?.feed?.getIdentity_providers()?.contains("facebook") == true) {
                isFacebookFeedIdProviderPageFeedLogo = true
            }
        }
        return isFacebookFeedIdProviderPageFeedLogo && facebookLoginAvailable
    }

    companion object {
        /**
         * Publishes onSuccessAuthTokenRequest when the token has a uid, otherwise onErrorAuthTokenRequest.
         */
        fun notifyAuthResult(presenter: LoginPresenter, user: AuthToken?) {
            presenter.authStatusSubject.b(
                when {
                    user != null && user.getUid() != null -> "onSuccessAuthTokenRequest"
                    else -> "onErrorAuthTokenRequest"
                }
            )
        }

        /**
         * Shared error logger of the login flow: unless the message is "closed",
         * publishes onErrorAuthTokenRequest and logs the error.
         */
        fun logAuthError(presenter: LoginPresenter, tag: String, throwable: Throwable) {
            // The comparison is case-sensitive, so a message of "Closed" is still reported. A null
            // message never equals "closed", so it is always reported.
            if (!throwable.message.equals("closed", false)) {
                presenter.authStatusSubject.b("onErrorAuthTokenRequest")
                AnalyticsConfig.logger.logError(tag, throwable.message)
            }
        }
    }


}
