/*
 * Reacts to token status strings and drives tokenSubject. Expired or broken tokens force needLogin
 * and an error on tokenSubject. A token needing refresh triggers a refresh-token request through
 * the SsoRepository, whose result comes back through a local stream to ValidTokenHandler or
 * BadRequestTokenHandler. validToken hands currentToken to tokenSubject. AuthTokenManager passes
 * this handler to its chain on authStatusSubject.
 */
package app.auth

import java.util.HashMap
import app.sso.RefreshTokenErrorAction
import app.sso.RefreshTokenSuccessAction
import app.sso.StoreAuthTokenAction
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class TokenStateHandler(private val manager: AuthTokenManager) : (String?) -> Unit {
    override fun invoke(tokenState: String?) {
        // Null states are ignored.
        val s = tokenState ?: return
        when (s) {
            "refreshTokenExpired", "tokenError" -> {
                // Both states require a fresh login. tokenSubject receives an error carrying
                // needLogin.
                manager.authStatusSubject.b("needLogin")
                val error = Throwable("needLogin")
                manager.tokenSubject.onError(error)
            }
            "refreshToken" -> {
                // Without a current token or a refresh token, the refresh step is skipped and
                // tokenError is sent instead.
                val refreshToken = manager.currentToken?.getRefreshToken()
                if (refreshToken != null) {
                    val repository = manager.authService
                    if (repository != null) {
                        val tokenSubject = ud.a_2<AuthToken>()
                        // The request is built only when tryAcquireDefault returns true for this
                        // key. On false, the local stream below is still subscribed, but nothing
                        // is sent to it from here.
                        val requestPending = !repository.tryAcquireDefault("refresh_aut_token_with_refresh_token")
                        if (!requestPending) {
                            // Refresh request parameters
                            val nullableMap: HashMap<String?, String?> = HashMap<String?, String?>()
                            // Standard refresh-token grant form: client_id, grant_type
                            // refresh_token and the stored refresh token.
                            nullableMap.put("client_id", repository.getClientId())
                            nullableMap.put("grant_type", "refresh_token")
                            nullableMap.put("refresh_token", refreshToken)
                            val api = repository.getAuthApi()
                            if (api != null) {
                                val service = api.createService(androidx.appcompat.widget.i_2())
                                if (service != null) {
                                    val tokenRequest = service.requestAuthToken(nullableMap)
                                    if (tokenRequest != null) {
                                        // StoreAuthTokenAction receives the repository alongside
                                        // the request. Both refresh actions share the local
                                        // tokenSubject, which the subscription below listens to.
                                        val request: io.reactivex.l_2<AuthToken> = pc.x_2<AuthToken, AuthToken>(
                                            tokenRequest.p(td.a_2.c).l(td.a_2.b),
                                            StoreAuthTokenAction(repository)
                                        )
                                        request.c(
                                            mc.h_2<AuthToken>(
                                                RefreshTokenSuccessAction(tokenSubject, repository),
                                                RefreshTokenErrorAction(tokenSubject, repository),
                                                kc.a_2.c
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Kind 3 makes DispatchingConsumer call ValidTokenHandler directly with
                        // each refreshed token. Errors go to BadRequestTokenHandler, which reacts
                        // only to HTTP 400.
                        tokenSubject.p(td.a_2.c).l(td.a_2.b).c(
                            mc.h_2<AuthToken>(
                                DispatchingConsumer(ValidTokenHandler(manager), 3),
                                BadRequestTokenHandler(manager),
                                kc.a_2.c
                            )
                        )
                    }
                } else {
                    manager.authStatusSubject.b("tokenError")
                }
            }
            "validToken" -> {
                val token = manager.currentToken
                // A missing current token is reported as a tokenError Throwable on tokenSubject.
                if (token != null) {
                    manager.tokenSubject.b(token)
                } else {
                    val error = Throwable("tokenError")
                    manager.tokenSubject.onError(error)
                }
            }
        }
    }
}
