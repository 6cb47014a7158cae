/*
 * Cart fetch and coupon application, each yielding an l_2 of ShoppingCart; the coupon call takes
 * two strings.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

import io.reactivex.l_2;


import app.auth.SsoManager;

public interface ShoppingCartRepository {
    l_2<ShoppingCart> applyCoupon(String str, String str2);

    l_2<ShoppingCart> getApolloClient();

    SsoManager getSchedulerProvider();

    l_2<ShoppingCart> fetchCart();
}
