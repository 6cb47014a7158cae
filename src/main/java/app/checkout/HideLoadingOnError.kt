/*
 * Error callback that clears the category presenter's refreshing and loading flags and shows the
 * grid error.
 */
package app.checkout

import app.checkout.ShopCategoryPresenter as WtCategoryPresenter

class HideLoadingOnError(private val presenter: WtCategoryPresenter) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        presenter.isRefreshing = false
        presenter.isLoading = false
        presenter.view?.showGridError()

    }
}
