/*
 * Reacts only to showGenericError, by hiding checkout and disabling pay; every other status,
 * including null, is ignored.
 */
package auth.status

class UserInfoSsoStatusHandler(
    private val presenter: UserInfoPresenter
) : (String?) -> Unit {
    override fun invoke(uiStatus: String?) {
        val message = "UserInfoActivitySsoPresenter manageUiStatus uiStatus $uiStatus"
        if (uiStatus == "showGenericError") {
            val ui = presenter.checkoutView
            ui?.hideCheckout()
            ui?.disablePay()
        }
    }
}
