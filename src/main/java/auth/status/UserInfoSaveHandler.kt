/*
 * Saves the received user info, even if null, with the stored locale through the presenter, then
 * hides payment options.
 */
package auth.status

import java.util.Locale
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

class UserInfoSaveHandler(
    private val presenter: UserInfoPresenter,
    private val locale: Locale
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        presenter.saveUserInfo(userInfo, locale)
        presenter.checkoutView?.hidePaymentOptions()
    }
}
