/*
 * Error callback that routes a category load failure to the presenter's static showError.
 */
package app.checkout

import app.checkout.ShopCategoryPresenter as WtCategoryPresenter

class ShopErrorHandler(private val presenter: WtCategoryPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        WtCategoryPresenter.showError(presenter,p1)

    }
}
