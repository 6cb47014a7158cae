/*
 * Reactive cart contract: adding an item and changing a quantity each return an l_2 of
 * ShoppingCart, and the quantity is given as a double.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

import io.reactivex.l_2;


import app.auth.SsoManager;

public interface CartApi {
    l_2<ShoppingCart> getApolloClient();

    l_2 getCartStore();

    SsoManager getSchedulerProvider();

    l_2<ShoppingCart> addItem(ShoppingCart.Item item);

    l_2<ShoppingCart> updateQuantity(String cartItemId, double quantity);
}
