/*
 * Keeps the cart activity's selectedQuantity and the quantity selector in step: an increment adds
 * one with no upper limit here, and a decrement subtracts one but stops at 1.
 */
package shopcart;

import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity;

import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector;

import app.customization.input.QuantityListener;

public final class QuantityChangeListener implements QuantityListener {

    public final ShopCartActivity activity;
    public final ProductQuantitySelector quantitySelector;

    public QuantityChangeListener(ShopCartActivity activity,  ProductQuantitySelector quantitySelector) {
        this.activity = activity;
        this.quantitySelector = quantitySelector;
    }

    @Override
    public final void onIncrement() {
        ShopCartActivity context = this.activity;
        // The pre-increment updates the activity field before the new value is shown.
        int nextQuantity = ++context.selectedQuantity;
        this.quantitySelector.setQuantity(nextQuantity);
    }

    @Override
    public final void onDecrement() {
        ShopCartActivity context = this.activity;
        int quantity = context.selectedQuantity;
        // At 1 a decrement is ignored, so neither the field nor the selector changes; from 3 it
        // gives 2.
        if (quantity > 1) {
            int nextQuantity = quantity - 1;
            context.selectedQuantity = nextQuantity;
            this.quantitySelector.setQuantity(nextQuantity);
        }
    }
}
