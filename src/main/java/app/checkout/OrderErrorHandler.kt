/*
 * Passes an order-request failure to ErrorHandler together with the presenter's action handler.
 */
package app.checkout

import errors.ErrorHandler

class OrderErrorHandler(private val presenter: OrderPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorHandler.dispatchError(p1, presenter.actionHandler)    }
}
