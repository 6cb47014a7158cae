/*
 * Error callback that passes its presenter and the throwable to CheckoutPresenter.handleError.
 */
package app.checkout

class CheckoutErrorFunction(presenter: CheckoutPresenter) : (Throwable) -> Unit {
    private val presenter = presenter

    override fun invoke(throwable: Throwable) {
        CheckoutPresenter.handleError(presenter, throwable)
    }
}
