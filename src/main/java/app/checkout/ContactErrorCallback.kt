package app.checkout

/** A failed save of the contact address: the form shows that the address could not be saved. */
class ContactErrorCallback(private val presenter: ContactFormPresenter) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        presenter.view?.showSaveError()
    }
}
