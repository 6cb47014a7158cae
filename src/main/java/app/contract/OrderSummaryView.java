/*
 * Order summary screen contract covering the checkout steps, loading, outcomes and totals.
 */
package app.contract;

import java.util.ArrayList;

import othermedia.retail.apollo.fragment.ShoppingCart;

public interface OrderSummaryView {
    void showOrderSummary();

    void hideCouponStep();

    void hideOrderLoading();

    void hideReviewStep();

    void hideShippingStep();

    void renderOrderCart(ShoppingCart shoppingCart);

    /**
     * This is a raw ArrayList, so implementers must cast the address elements they read.
     */
    void showAddresses(ArrayList arrayList);

    void showBillingStep();

    void showCartSummary(ShoppingCart shoppingCart);

    /**
     * The total is a boxed Double followed by two strings, the same shape
     * ShoppingCartView.showPrice takes.
     */
    void showCartTotal(Double d, String str, String str2);

    void showConfirmStep();

    void showDiscountLine();

    void showOrderCancelled2();

    void showOrderError();

    void showOrderLoading();

    void showOrderNote();

    void showOrderPlaced();

    void showOrderSuccess();

    void showOrderTotal();

    void showPaymentStep();

    void showReviewStep();

    void showShippingStep();

    void showTaxLines();

    void updateOrderCart(ShoppingCart shoppingCart);
}
