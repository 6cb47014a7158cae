/*
 * Error callback, identical to ErrorLogFunction, that passes the throwable and the owner's
 * actionHandler to ErrorHandler.dispatchError.
 */
package app.checkout

import errors.ErrorHandler

class ErrorReportFunction(owner: OrderPresenter) : (Throwable) -> Unit {
    private val owner = owner

    override fun invoke(throwable: Throwable) {
        ErrorHandler.dispatchError(throwable, owner.actionHandler)
    }
}
