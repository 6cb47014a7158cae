package cart

import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * The shipping methods offered for the cart's first shipping address; none without an address.
 */
object CartShippingMethodsMapper : Function1<ShoppingCart, List<ShoppingCart.Available_shipping_method?>> {
    override fun invoke(cart: ShoppingCart): List<ShoppingCart.Available_shipping_method?> =
        cart.shipping_addresses.firstOrNull()?.available_shipping_methods ?: emptyList()
}
