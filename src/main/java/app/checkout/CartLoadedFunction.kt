/*
 * Success callback that passes each loaded ShoppingCart unchanged to
 * CheckoutPresenter.onCartLoaded.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartLoadedFunction(presenter: CheckoutPresenter) : (ShoppingCart) -> Unit {
    private val presenter = presenter

    override fun invoke(shoppingCart: ShoppingCart) {
        presenter.onCartLoaded(shoppingCart)
    }
}
