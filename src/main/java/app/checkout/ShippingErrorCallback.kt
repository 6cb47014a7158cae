package app.checkout

/** A failed save of the shipping address: the form shows that the address could not be saved. */
class ShippingErrorCallback(private val presenter: ShippingFormPresenter) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        presenter.view?.showSaveError()
    }
}
