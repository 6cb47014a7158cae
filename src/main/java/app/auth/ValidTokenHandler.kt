/*
 * Stores the refreshed token before sending validToken, because TokenStateHandler reads
 * currentToken when handling that string.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class ValidTokenHandler(private val manager: AuthTokenManager) : (AuthToken?) -> Unit {
    override fun invoke(authToken: AuthToken?) {
        manager.currentToken = authToken
        manager.authStatusSubject.b("validToken")
    }
}
