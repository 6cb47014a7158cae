// Stands in for the Adyen Checkout SDK's CardComponentState (not on Maven Central), under the name the app
// casts to: the card details a card component submits.
package card

import app.support.ComponentState
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod

class CardState(override val data: PaymentComponentData<CardPaymentMethod>, isInputValid: Boolean = false,
                isReady: Boolean = false) : ComponentState(data, isInputValid, isReady)
