/*
 * Renders a loaded cart, which may be null, then hides the item spinner and calls showEmpty
 * whatever the cart holds.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartLoadedHandler(val cartPresenter: CartPresenter) : Function1<ShoppingCart?, Unit> {
    override fun invoke(cart: ShoppingCart?) {
        cartPresenter.renderCart(cart)
        cartPresenter.view?.hideItemsLoading()
        cartPresenter.view?.showEmpty()
    }
}
