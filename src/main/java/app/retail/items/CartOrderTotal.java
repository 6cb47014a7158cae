/*
 * Carries an entire ShoppingCart under type RetailCartOrderTotal, whereas CartItem2 carries only
 * one entry of such a cart.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.ShoppingCart;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class CartOrderTotal extends FilterOption2 {
    public final ShoppingCart cart;

    public CartOrderTotal(ShoppingCart cart) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailCartOrderTotal);
        this.cart = cart;
    }
}
