/*
 * Upserts the user info in the SSO database when one exists and passes it on unchanged.
 */
package app.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class SaveUserInfoAction(private val repository: SsoRepository) : (UserInfo) -> UserInfo {
    
    override fun invoke(info: UserInfo): UserInfo {
        repository.ssoDatabase?.sso_dao()?.insert_updateUserInfo(info)
        return info
    }
}
