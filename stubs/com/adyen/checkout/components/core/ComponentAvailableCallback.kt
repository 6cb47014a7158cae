// Stands in for the Adyen Checkout SDK's ComponentAvailableCallback (com.adyen.checkout:components-core, not
// on Maven Central): tells whether a payment component (Google Pay) can be used on this device.
package com.adyen.checkout.components.core

interface ComponentAvailableCallback {
    fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod)
}
