/*
 * Handles a failed token refresh: the error goes to the token observer first, then the refresh
 * acquisition is released under the same key the success path uses.
 */
package app.sso

import ud.a_2 as CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class RefreshTokenErrorAction(
    private val tokenObserver: CartSubject<AuthToken>,
    private val repository: SsoRepository
) : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        tokenObserver.onError(e)
        repository.releaseAcquired("refresh_aut_token_with_refresh_token")
    }
}
