/*
 * Handles a successful token refresh: the token goes to the observer first, then the refresh
 * acquisition is released under the same key the error path uses.
 */
package app.sso

import ud.a_2 as CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class RefreshTokenSuccessAction(
    private val tokenObserver: CartSubject<AuthToken>,
    private val repository: SsoRepository
) : (AuthToken) -> Unit {
    
    override fun invoke(token: AuthToken) {
        tokenObserver.onNext(token)
        repository.releaseAcquired("refresh_aut_token_with_refresh_token")
    }
}
