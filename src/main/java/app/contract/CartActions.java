/*
 * Cart-level callbacks; the address submission passes its eight fields as separate strings, so
 * argument order matters to implementers.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

public interface CartActions {
    void clearCart();

    void showCart(ShoppingCart shoppingCart);

    void submitAddress(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8);
}
