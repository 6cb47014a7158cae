// Stands in for the Adyen Checkout SDK's ActionComponentData (com.adyen.checkout:components-core, not on Maven
// Central): the payment data and details an action component hands back for the /payments/details call.
package com.adyen.checkout.components.core

import org.json.JSONObject

data class ActionComponentData(var paymentData: String? = null, var details: JSONObject? = null) {
    object SERIALIZER {
        fun serialize(data: ActionComponentData): JSONObject = JSONObject()
            .putOpt("paymentData", data.paymentData)
            .putOpt("details", data.details)
    }
}
