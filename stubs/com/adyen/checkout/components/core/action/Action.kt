// Stands in for the Adyen Checkout SDK's Action (com.adyen.checkout:components-core, not on Maven Central):
// a further step (redirect, 3DS) the payment server asks for.
package com.adyen.checkout.components.core.action

open class Action(var type: String? = null, var paymentData: String? = null, var paymentMethodType: String? = null) {
    object SERIALIZER {
        fun deserialize(json: org.json.JSONObject): Action =
            Action(json.optString("type", null), json.optString("paymentData", null), json.optString("paymentMethodType", null))
    }
}
