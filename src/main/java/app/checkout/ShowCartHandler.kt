/*
 * Ignores the cart it receives and only shows the loading state and category list on the
 * presenter's view.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class ShowCartHandler(private val presenter: ProductPresenter) : (ShoppingCart?) -> Unit {
    override fun invoke(cart: ShoppingCart?) {
        presenter.view?.showLoading()
        presenter.view?.showCategoryList()

    }
}
