/*
 * Row for one ShoppingCart.Item, passed to FilterOption2 with type RetailCartItem; the item
 * reference is stored as given.
 */
package app.retail.items;

import othermedia.retail.apollo.fragment.ShoppingCart;

import app.retail.base.FilterOption2;
import app.retail.base.RetailItemType;

public final class CartItem2 extends FilterOption2 {
    public final ShoppingCart.Item item;

    public CartItem2(ShoppingCart.Item item) {
        super(androidx.collection.b_2.b("toString(...)"), RetailItemType.RetailCartItem);
        this.item = item;
    }
}
