package app.payment

import com.adyen.checkout.core.Environment

/** The Adyen setup of the shop: the platform used and the Adyen type of each payment method. */
object AdyenConfig {
    val environment: Environment = Environment.TEST

    val paymentMethodTypes: HashMap<PaymentMethodType, String> = hashMapOf(
        PaymentMethodType.Card to "scheme",
        PaymentMethodType.GooglePay to "googlepay"
    )
}
