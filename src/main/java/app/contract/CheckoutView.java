/*
 * Checkout screen contract with show and hide switches for loading, promo and gift card sections,
 * single signals for each step and error, and two calls that each pass a whole ShoppingCart.
 */
package app.contract;

import othermedia.retail.apollo.fragment.ShoppingCart;

public interface CheckoutView {
    void hideCart();

    void hideGiftCard();

    void hideLoading();

    void hidePromo();

    /**
     * renderCart and updateCart take the same ShoppingCart type.
     */
    void renderCart(ShoppingCart shoppingCart);

    void showAddressForm();

    void showCancel();

    void showCartSummary();

    void showCheckoutDone();

    void showConfirm();

    void showCouponError();

    void showDiscount();

    void showEmptyState();

    void showGiftCard();

    void showLoading();

    void showPaymentError();

    void showPaymentForm();

    void showPromo();

    void showRetry();

    void showSaveError();

    void showShippingOptions();

    void showTax();

    void showTotals();

    void updateCart(ShoppingCart shoppingCart);
}
