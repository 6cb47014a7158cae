// Stands in for the Adyen Checkout SDK's CheckoutConfiguration (com.adyen.checkout:components-core, not on
// Maven Central): the environment, client key and amount shared by the payment components, with a block
// that adds each component's own configuration.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.Environment
import java.util.Locale

class CheckoutConfiguration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    val analyticsConfiguration: Any? = null,
    config: (CheckoutConfiguration) -> Unit = {}
) {
    init {
        config(this)
    }
}
