package app.checkout

class LoadErrorHandler(private val presenter: ShopCategoryPresenter):
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any error triggers a reload. The throwable itself is never inspected.
        presenter.view?.refreshGrid()
    }
}
