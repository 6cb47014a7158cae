package app.checkout

/** A failed product search clears the loading flag and ends the load on the view. */
class SearchErrorHandler(private val presenter: ShopCategoryPresenter) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        presenter.isLoading = false
        presenter.view?.showGridError()
    }
}
