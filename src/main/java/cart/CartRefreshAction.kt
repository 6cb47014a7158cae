/*
 * Ignores the given cart and returns the repository's current auth token.
 */
package cart

import othermedia.retail.apollo.fragment.ShoppingCart

class CartRefreshAction(private val owner: CartRepository) : Function1<ShoppingCart, Any?> {
    override fun invoke(cart: ShoppingCart): Any? {
        return owner.getAuthToken()
    }
}
