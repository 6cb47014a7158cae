/*
 * Forwards fetched user info to the observer; a null result completes the observer without sending
 * a value.
 */
package app.sso

import subjects.CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class UserInfoResultAction(private val observer: CartSubject<UserInfo>) : (UserInfo?) -> Unit {
    
    override fun invoke(info: UserInfo?) {
        if (info != null) {
            observer.onNext(info)
        } else {
            observer.onComplete()
        }
    }
}
