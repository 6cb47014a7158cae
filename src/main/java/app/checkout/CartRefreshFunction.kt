/*
 * Success callback that passes each refreshed ShoppingCart unchanged to
 * CheckoutPresenter.onCartLoaded, the same path used for a first load.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartRefreshFunction(presenter: CheckoutPresenter) : (ShoppingCart) -> Unit {
    private val presenter = presenter

    override fun invoke(shoppingCart: ShoppingCart) {
        presenter.onCartLoaded(shoppingCart)
    }
}
