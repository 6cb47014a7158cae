// Stands in for the Adyen Checkout SDK's OrderRequest (com.adyen.checkout:components-core, not on Maven
// Central): a partial-payment order the components may pay into.
package com.adyen.checkout.components.core

data class OrderRequest(var pspReference: String? = null, var orderData: String? = null)
