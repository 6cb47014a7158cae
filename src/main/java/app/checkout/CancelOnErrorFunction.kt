/*
 * Error callback that ignores the throwable and calls showCancel, then showLoading, on the owner's
 * view when one is set.
 */
package app.checkout

class CancelOnErrorFunction(owner: ShippingFormPresenter) : (Throwable) -> Unit {
    private val owner = owner

    override fun invoke(throwable: Throwable) {
        owner.view?.showCancel()
        owner.view?.showLoading()
    }
}
