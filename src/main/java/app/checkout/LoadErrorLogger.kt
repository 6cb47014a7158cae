package app.checkout

class LoadErrorLogger(private val presenter: OrderPresenter) : (Throwable) -> Unit {
    override fun invoke(result: Throwable) {
        // Hides the order on any error. The throwable is not used.
        presenter.view?.hideOrder()
    }
}
