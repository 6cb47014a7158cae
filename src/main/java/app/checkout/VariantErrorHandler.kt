/*
 * Passes any error unchanged to ProductPresenter.handleError, just as ErrorForwarder does.
 */
package app.checkout

class VariantErrorHandler(val presenter: ProductPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
