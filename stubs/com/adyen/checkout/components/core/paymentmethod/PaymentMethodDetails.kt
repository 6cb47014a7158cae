// Stands in for the Adyen Checkout SDK's payment method details (com.adyen.checkout:components-core, not on
// Maven Central): the submitted method, named by its type.
package com.adyen.checkout.components.core.paymentmethod

abstract class PaymentMethodDetails(var type: String? = null)

class CardPaymentMethod(type: String? = "scheme") : PaymentMethodDetails(type)

class GooglePayPaymentMethod(type: String? = "googlepay") : PaymentMethodDetails(type)
