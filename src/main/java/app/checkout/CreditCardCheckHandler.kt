/*
 * Turns the credit card check result into view state: true shows retry and false shows the
 * subtotal.
 */
package app.checkout

class CreditCardCheckHandler(private val presenter: CartPresenter) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val view = presenter.view
        if (enabled)
            view?.showRetry()
        else
            view?.showSubtotal()
    }
}
