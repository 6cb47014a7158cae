/*
 * View contract for checkout covering coupon handling, visibility of checkout and payment options,
 * pay button state, and the processing, summary and thank-you screens.
 */
package presentation;

public interface CheckoutView {
    void applyCoupon(String code);

    void clearCoupon();

    void showCheckout();

    void hideCheckout();

    void disablePay();

    void enablePay();

    void showCouponError(String error);

    void hidePaymentOptions();

    void showPaymentOptions();

    void showPaymentError(String msg);

    void showProcessing();
    
    void showOrderSummary();
    
    void showThankYou();

    void setShippingMethod(String method);
}
