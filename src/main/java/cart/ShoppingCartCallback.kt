/*
 * Ignores the received cart and returns the repository's current auth token.
 */
package cart

import othermedia.retail.apollo.fragment.ShoppingCart

class ShoppingCartCallback(private val presenter: CartRepository):
((ShoppingCart) -> Any?){

    override fun invoke(it: ShoppingCart): Any? {
       return presenter.getAuthToken()
    }
}
