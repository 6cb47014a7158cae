/*
 * Ignores the cart it receives and returns the repository's getAuthToken result.
 */
package cart

import othermedia.retail.apollo.fragment.ShoppingCart

class CartRefresher(private val repository: CartRepository) : Function1<ShoppingCart, Any?> {
    override fun invoke(cart: ShoppingCart): Any? {
        return repository.getAuthToken()
    }
}
