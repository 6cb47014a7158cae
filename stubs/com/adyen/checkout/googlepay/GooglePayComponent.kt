// Stands in for the Adyen Checkout SDK's GooglePayComponent (com.adyen.checkout:googlepay, not on Maven
// Central). Payment is not available here: the provider reports Google Pay as unavailable, and a started
// session takes no payment, so an order is never paid through it.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.support.PaymentListener
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action

class GooglePayComponent(val paymentMethod: PaymentMethod, val configuration: GooglePayConfiguration,
                         val callback: PaymentListener?) {
    /** The component's delegate under its R8 name; y() starts observing it. */
    @JvmField val a = Delegate()
    val session: Session? = Session()

    class Delegate {
        fun y() {}
    }

    class Session {
        /** Would open the Google Pay sheet; no payment can be taken here. */
        fun start(activity: Activity) {}
    }

    fun handleAction(action: Action, activity: Activity) {}

    fun handleIntent(intent: Intent) {}

    fun handleActivityResult(resultCode: Int, data: Intent?) {}

    companion object {
        @JvmField val PROVIDER = Provider()
    }

    class Provider {
        fun isAvailable(application: Application, paymentMethod: PaymentMethod,
                        configuration: GooglePayConfiguration, callback: ComponentAvailableCallback) {
            callback.onAvailabilityResult(false, paymentMethod)
        }

        fun get(owner: LifecycleOwner, paymentMethod: PaymentMethod, configuration: GooglePayConfiguration,
                callback: PaymentListener?, order: OrderRequest?, key: String?): GooglePayComponent =
            GooglePayComponent(paymentMethod, configuration, callback)
    }
}
