/*
 * Saves a new auth token and returns it unchanged so it can be chained. The uid goes to
 * CartStorage as "user_id", the token is upserted in the SSO database when one exists, and
 * user_auth becomes both AppGlobals.lastToken and the push manager's fcmToken.
 */
package app.sso

import config.AppLogger
import storage.CartStorage
import app.state.AppGlobals
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class SaveAuthTokenAction(private val repository: SsoRepository) : ne.l_2<AuthToken, AuthToken> {
    
    override fun invoke(token: AuthToken): AuthToken {
        val uid = token.uid
        CartStorage.saveData(repository.context, "user_id", uid)
         
        repository.ssoDatabase?.sso_dao()?.insert_updateAuthToken(token)
        
        val userAuth = token.user_auth
        AppGlobals.lastToken = userAuth
        AppLogger.pushHolder?.pushManager?.fcmToken = token.user_auth
        
        return token
    }
}
