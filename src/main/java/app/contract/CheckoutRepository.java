package app.contract;

import app.payment.PaymentDetails;
import app.payment.PaymentMethodType;

import io.reactivex.l_2;

import stream.PendingResult;

/**
 * Implementers must also provide every order lookup from OrderRepository.
 */
public interface CheckoutRepository extends OrderRepository {
    l_2<PaymentDetails> placeOrder(PaymentMethodType paymentMethodType);

    PendingResult submitOrder(PaymentMethodType paymentMethodType);
}
