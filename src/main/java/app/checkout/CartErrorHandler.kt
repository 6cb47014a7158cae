/*
 * Hands any failure to the product presenter's handleError, then calls showLoading on its view if
 * one is attached.
 */
package app.checkout

class CartErrorHandler(private val presenter:ProductPresenter) : (Throwable) -> Unit {
    override fun invoke(cart: Throwable) {
        presenter.apply {
            handleError(cart)
            view?.showLoading()
        }

    }
}
