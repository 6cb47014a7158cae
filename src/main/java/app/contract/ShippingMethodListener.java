/*
 * Click callback that passes the clicked Android View together with a ShoppingCart available
 * shipping method.
 */
package app.contract;

import android.view.View;

import othermedia.retail.apollo.fragment.ShoppingCart;

public interface ShippingMethodListener {
    void onShippingMethodClicked(View view, ShoppingCart.Available_shipping_method availableShippingMethod);
}
