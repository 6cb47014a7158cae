/*
 * Implements both `Continuation` and `OnCanceledListener` over three untyped values, and which
 * casts succeed depends on what the caller passed in.
 */
package app.googlepay

import app.support.PaymentListener
import com.adyen.checkout.components.core.PaymentMethod
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.LogLevel
import logging.Logger
import java.lang.ref.WeakReference

// Serves two callers: as a cancel listener the values are (factory, callback reference, payment method),
// as a continuation they are (remote config and two tasks).
class ReadyToPayTaskHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?
) :
    Continuation<Any?, Any?>, OnCanceledListener {
    @Throws(
        Exception::class
    )
    /**
     * As a continuation it forwards the three values and the finished task to
     * `FirebaseRemoteConfig.g` and returns that result unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.g(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, task)
    }

    /**
     * On cancellation it logs at error level with no exception attached and reports not-ready, in
     * the same way as `ReadyToPayFailureListener`.
     */
    override fun onCanceled() {
        // `first` is not read on this path.
        val callbackWeakReference = second as WeakReference<*>
        val paymentMethod = third as PaymentMethod
        val level = LogLevel.ERROR
        if (Logger.writer.isLoggable(level)) {
            val className = GooglePayComponentFactory::class.java.name
            val outerClassName = className.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + if (outerClassName.isEmpty()) className else outerClassName.removeSuffix("Kt")
            Logger.writer.log(level, tag, "GooglePay readyToPay task is cancelled.", null)
        }
        // A listener that has already been collected is skipped silently.
        val callback = callbackWeakReference.get() as PaymentListener?
        callback?.onReadyToPay(false, paymentMethod)
    }
}
