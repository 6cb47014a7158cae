/*
 * Handles a failed Google Pay readiness task: it logs the exception at error level, then reports
 * not-ready to the listener if the weak reference still holds it.
 */
package app.googlepay

import app.support.PaymentListener
import com.adyen.checkout.components.core.PaymentMethod
import com.google.android.gms.tasks.OnFailureListener
import logging.LogLevel
import logging.Logger
import java.lang.ref.WeakReference

class ReadyToPayFailureListener(
    val component: GooglePayComponentFactory,
    val callbackWeakReference: WeakReference<PaymentListener>,
    val paymentMethod: PaymentMethod
) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        val level = LogLevel.ERROR
        if (Logger.writer.isLoggable(level)) {
            val className = GooglePayComponentFactory::class.java.name
            // The tag is "CO." plus the simple outer class name without a trailing Kt, so
            // app.googlepay.GooglePayComponentFactory gives CO.GooglePayComponentFactory.
            val outerClassName = className.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + if (outerClassName.isEmpty()) className else outerClassName.removeSuffix("Kt")
            Logger.writer.log(level, tag, "GooglePay readyToPay task is failed.", e)
        }
        val callback = callbackWeakReference.get()
        callback?.onReadyToPay(false, paymentMethod)
    }
}
