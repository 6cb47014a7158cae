/*
 * A shipping estimate takes a boxed Double and returns an l_2 of ShoppingCart.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

import io.reactivex.l_2;


import app.auth.SsoManager;

public interface ShippingRepository {
    l_2<ShoppingCart> estimateShipping(Double d);

    l_2<ShoppingCart> getApolloClient();

    SsoManager getSchedulerProvider();
}
