/*
 * Click listener whose mode picks which static int it reads: 0 reads ShopCartActivity.DEFAULT_INT,
 * and any other value reads AvailableShippingMethodView.DEFAULT_INT; onClick has no other effect.
 */
package shopcart;

import android.view.View;

import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity;

import app.shipping.AvailableShippingMethodView;

public final class ShopCartClickListener implements View.OnClickListener {

    public final int mode;

    public ShopCartClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = ShopCartActivity.DEFAULT_INT;
                return;
            default:
                int defaultInt = AvailableShippingMethodView.DEFAULT_INT;
                return;
        }
    }
}
