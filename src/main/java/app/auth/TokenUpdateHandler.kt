/*
 * Stores a loaded token, copies its user_auth into AppGlobals.lastToken and the API client's
 * request config, then classifies it by expiry and sends the matching status string to
 * authStatusSubject. A null token clears user_auth and yields tokenError.
 */
package app.auth

import app.api.ApiProvider
import app.state.AppGlobals
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class TokenUpdateHandler(private val manager: AuthTokenManager) : (AuthToken?) -> Unit {
    override fun invoke(authToken: AuthToken?) {
        manager.currentToken = authToken
        val token: String? = authToken?.getUser_auth()
        AppGlobals.lastToken = token
        ApiProvider.apiClient?.requestConfig?.userAuth = authToken?.getUser_auth()
        val status = when (authToken) {
            null -> "tokenError"
            else -> {
                val now = LocalDateTime.now()
                val refreshToken = authToken.getrefresh_token_expires_utc_LocalDateTime()
                // Example: the access token expires at 10:00 and the refresh token at 12:00. At
                // 09:00 this gives validToken, at 11:00 refreshToken, and at 13:00
                // refreshTokenExpired. At exactly 10:00 isBefore is false, so it gives
                // refreshToken.
                when {
                    now.isBefore(authToken.getAccess_token_expires_utc_LocalDateTime()) -> "validToken"
                    now.isAfter(refreshToken) -> "refreshTokenExpired"
                    else -> "refreshToken"
                }
            }
        }
        when (status) {
            "refreshTokenExpired" -> manager.authStatusSubject.b("refreshTokenExpired")
            "refreshToken" -> manager.authStatusSubject.b("refreshToken")
            "validToken" -> manager.authStatusSubject.b("validToken")
            "tokenError" -> manager.authStatusSubject.b("tokenError")
        }
    }
}
