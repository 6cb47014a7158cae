/*
 * Passes any error unchanged to the product presenter's handleError.
 */
package app.checkout

class ErrorForwarder(val presenter: ProductPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
