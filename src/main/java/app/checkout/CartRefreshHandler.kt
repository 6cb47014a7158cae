/*
 * Receives a refreshed shopping cart and passes it straight to the cart presenter's renderCart.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartRefreshHandler(val presenter: CartPresenter) : (ShoppingCart) -> Unit {
    override fun invoke(cart: ShoppingCart) {
        presenter.apply {
            renderCart(cart)
        }
    }
}
