/*
 * Adds two calls driven by the payment method to the order lookups; one yields PaymentDetails and
 * the other a Boolean.
 */
package app.contract;

import app.payment.PaymentDetails;
import app.payment.PaymentMethodType;

import io.reactivex.l_2;


public interface CheckoutRepository extends OrderRepository {
    l_2<PaymentDetails> placeOrder(PaymentMethodType paymentMethodType);

    l_2<Boolean> submitOrder(PaymentMethodType paymentMethodType);
}
