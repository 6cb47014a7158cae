/*
 * Passes a readiness result to the weakly held listener, treating null as false, and does nothing
 * once the listener has been collected.
 */
package app.googlepay

import app.support.PaymentListener
import com.adyen.checkout.components.core.PaymentMethod
import java.lang.ref.WeakReference

class ReadyToPayResultCallback(val callbackReference: WeakReference<PaymentListener>,
                               val paymentMethod: PaymentMethod) : (Boolean?) -> Unit {
    override fun invoke(isReadyToPay: Boolean?) {
        callbackReference.get()?.onReadyToPay(isReadyToPay == true, paymentMethod)
    }
}
