// Stands in for the Adyen Checkout SDK's PaymentComponentState (not on Maven Central), under the package the
// app imports it from: the data a component would submit, and whether it is complete.
package app.support

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails

open class ComponentState(open val data: PaymentComponentData<out PaymentMethodDetails>,
                          val isInputValid: Boolean = false,
                          val isReady: Boolean = false) {
    val isValid: Boolean get() = isInputValid && isReady
}
