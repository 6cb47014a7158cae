/*
 * On a failed credit card check, the view shows the subtotal, the same as when the check returns
 * false.
 */
package app.checkout

class CreditCardCheckErrorHandler(private val presenter: CartPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val message = "checkIfCreditCardIsEnabledToContinue error "
        androidx.collection.c.k(message, error.message, "message")
        presenter.view?.showSubtotal()
    }
}
