package cart

import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * The cart's items that are out of stock (CartApi.getCartStore, the basket's continue to checkout):
 * the basket asks for their removal, and an empty list lets the checkout open.
 */
object CartShippingMethodsMapper : Function1<ShoppingCart, List<ShoppingCart.Item>> {
    override fun invoke(cart: ShoppingCart): List<ShoppingCart.Item> =
        cart.items.orEmpty().filterNotNull().filter { it.cartItem.product.cartProduct.stock_status?.rawValue == "OUT_OF_STOCK" }
}
