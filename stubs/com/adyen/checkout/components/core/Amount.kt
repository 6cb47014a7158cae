// Stands in for the Adyen Checkout SDK's Amount (com.adyen.checkout:components-core, not on Maven Central):
// a currency code and a value in minor units.
package com.adyen.checkout.components.core

data class Amount(var currency: String? = null, var value: Long = 0L)
