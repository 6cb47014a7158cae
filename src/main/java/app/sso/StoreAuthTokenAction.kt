/*
 * Upserts an auth token in the SSO database when one exists and returns it unchanged, without the
 * storage and global updates that SaveAuthTokenAction makes.
 */
package app.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class StoreAuthTokenAction(private val repository: SsoRepository) : (AuthToken) -> AuthToken {
    
    override fun invoke(token: AuthToken): AuthToken {
        repository.ssoDatabase?.sso_dao()?.insert_updateAuthToken(token)
        return token
    }
}
