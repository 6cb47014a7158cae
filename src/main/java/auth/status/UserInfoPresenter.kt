package auth.status

import java.util.Locale
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.multipleSupportSso.contracts.UserInfoSsoContract
import presentation.CheckoutView

/**
 * Presenter of the user-info screen (UserInfoActivitySsoPresenter): holds the last user info and
 * shows its fields on the screen's view.
 */
class UserInfoPresenter(val view: CheckoutView?, val model: UserInfoSsoContract.Model) {
    /** The view under the name the status handlers read. */
    val checkoutView: CheckoutView?
        get() = view

    /** Subscriptions of the visible screen; onPause disposes them. */
    val subscriptions: gc.b_2 = gc.b_2()

    var userInfo: UserInfo? = null

    /** Keeps the info and fills the first name, last name, e-mail and birth date fields. */
    fun saveUserInfo(info: UserInfo?, locale: Locale) {
        userInfo = info
        view?.applyCoupon(info?.givenName)
        view?.showCouponError(info?.familyName)
        view?.showPaymentError(info?.email)
        view?.setShippingMethod(info?.birthdate)
    }

    companion object {
        /** A null stored value matches an empty field. */
        @JvmStatic
        fun isSame(stored: String?, entered: String?): Boolean = (stored ?: "") == (entered ?: "")
    }
}
