// Stands in for the Adyen Checkout SDK's PaymentComponentData (com.adyen.checkout:components-core, not on
// Maven Central): the payment method details a component submits.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import org.json.JSONObject

open class PaymentComponentData<T : PaymentMethodDetails>(var paymentMethod: T? = null) {
    object SERIALIZER {
        fun serialize(data: PaymentComponentData<*>): JSONObject = JSONObject()
            .putOpt("paymentMethod", data.paymentMethod?.let { JSONObject().putOpt("type", it.type) })
    }
}
