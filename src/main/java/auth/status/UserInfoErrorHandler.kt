package auth.status

class UserInfoErrorHandler(
    private val presenter: UserInfoPresenter
) : (Throwable) -> Unit {
    /**
     * Any throwable, whatever its type, hides checkout and disables pay.
     */
    override fun invoke(throwable: Throwable) {
        val ui = presenter.checkoutView
        ui?.hideCheckout()
        ui?.disablePay()
        // the view is read from the presenter again here
        presenter.checkoutView?.hideCheckout()
    }
}
