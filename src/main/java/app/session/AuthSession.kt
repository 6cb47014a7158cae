package app.session

import android.content.Context
import app.auth.AuthManager
import app.auth.AuthTokenManager
import app.auth.SsoManager
import app.core.ActiveSession
import app.environment.AppEnvironment
import app.network4.ApiClient
import app.sso.SsoRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The app's shared sign-in session: the SsoManager whose parts (token manager, user manager) it
 * builds itself over one SsoRepository aimed at the API host. Callers create it once and share it
 * through [instance].
 */
class AuthSession(context: Context) : SsoManager(context) {

    val repository: SsoRepository = object : SsoRepository(context) {
        override fun getClientId(): String = "android"

        override fun getAuthApi(): ApiClient = ApiClient(AppEnvironment.apiHost(context))
    }

    val authStatus: ud.b_2<String> = ud.b_2()

    init {
        ssoToken = AuthTokenManager(context, authStatus, repository)
    }

    /** The session counts as active while the stored logged_in value is "ok". */
    fun isAuthenticated(): Boolean = isLoggedIn2()

    fun isActive(): Boolean = isLoggedIn2()

    /** The stored token for the signed-in user, refreshed when it has expired. */
    fun requestToken(): io.reactivex.l_2<AuthToken> = ssoToken.fetchAuthToken()

    fun observe(): io.reactivex.l_2<AuthToken> = ssoToken.fetchAuthToken()

    override fun getActiveSession(): ActiveSession? = null

    companion object {
        @JvmField
        var instance: AuthSession? = null
    }
}
