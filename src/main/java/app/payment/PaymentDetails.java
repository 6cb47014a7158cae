/*
 * Mutable holder that pairs a newly created Adyen Amount with a payment method, which stays null
 * until assigned.
 */
package app.payment;

import com.adyen.checkout.components.core.Amount;
import com.adyen.checkout.components.core.PaymentMethod;

public final class PaymentDetails {
    public final Amount amount = new Amount();

    public PaymentMethod paymentMethod = null;

    public PaymentDetails() {
        this(0);
    }

    public PaymentDetails(int flags) {
    }
}
