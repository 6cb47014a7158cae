/*
 * Logs the message of a failed continue-to-checkout request and hides the cart items' loading
 * indicator.
 */
package app.checkout

import app.click.Helpers

class ContinueToCheckoutErrorHandler(val presenter: CartPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.apply {
            Helpers.logDebug("onContinueToCheckoutError ",error.message.toString(),"aaa")
            view?.hideItemsLoading()
        }

    }
}
