/*
 * When fetching user info fails, reports the error to the observer and removes that email's entry
 * from userInfoCache.
 */
package app.sso

import subjects.CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class UserInfoErrorAction(
    private val observer: CartSubject<UserInfo>,
    private val repository: SsoRepository,
    private val email: String
) : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        observer.onError(e)
        repository.userInfoCache.remove(email)
    }
}
