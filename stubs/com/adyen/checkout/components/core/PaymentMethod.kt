// Stands in for the Adyen Checkout SDK's PaymentMethod (com.adyen.checkout:components-core, not on Maven
// Central): one payment method offered by the payment server, named by its type ("scheme", "googlepay", ...),
// with the gateway configuration the server sends for wallets.
package com.adyen.checkout.components.core

import org.json.JSONObject

data class PaymentMethod(var type: String? = null, var name: String? = null) {
    var configuration: Configuration? = null

    /** SERIALIZER.a reads a payment method from the payment server's JSON. */
    object SERIALIZER {
        fun a(json: JSONObject): PaymentMethod = PaymentMethod(
            json.optString("type").ifEmpty { null },
            json.optString("name").ifEmpty { null }
        ).also { method ->
            json.optJSONObject("configuration")?.let { method.configuration = Configuration(it) }
        }
    }
}
