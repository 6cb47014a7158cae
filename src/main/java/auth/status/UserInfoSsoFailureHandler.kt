/*
 * On any error, it hides checkout and then disables pay; nothing happens if the view is null.
 */
package auth.status

class UserInfoSsoFailureHandler(
    private val presenter: UserInfoPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val view = presenter.checkoutView
        view?.hideCheckout()
        view?.disablePay()
    }
}
