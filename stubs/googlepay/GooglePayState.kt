// Stands in for the Adyen Checkout SDK's GooglePayComponentState (not on Maven Central), under the name the
// app casts to: the Google Pay token a Google Pay component submits.
package googlepay

import app.support.ComponentState
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod

class GooglePayState(override val data: PaymentComponentData<GooglePayPaymentMethod>, isInputValid: Boolean = false,
                     isReady: Boolean = false) : ComponentState(data, isInputValid, isReady)
