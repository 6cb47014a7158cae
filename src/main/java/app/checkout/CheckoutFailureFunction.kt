/*
 * Error callback that ignores the throwable and calls showOrderLoading, then showDiscountLine, on
 * the presenter's view when one is set.
 */
package app.checkout

class CheckoutFailureFunction(presenter: CheckoutPresenter) : (Throwable) -> Unit {
    private val presenter = presenter

    override fun invoke(throwable: Throwable) {
        presenter.view?.showOrderLoading()
        presenter.view?.showDiscountLine()
    }
}
