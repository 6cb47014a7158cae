// Stands in for the Adyen Checkout SDK's PaymentMethod (com.adyen.checkout:components-core, not on Maven
// Central): one payment method offered by the payment server, named by its type ("scheme", "googlepay", ...).
package com.adyen.checkout.components.core

data class PaymentMethod(var type: String? = null, var name: String? = null)
