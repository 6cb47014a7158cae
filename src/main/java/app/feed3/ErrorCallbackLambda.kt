/*
 * Error handler that reports any failure through the predictor callback's onError, which receives
 * no details of the error.
 */
package app.feed3

import app.ui.PredictorCallback
import kotlin.jvm.internal.Lambda

class ErrorCallbackLambda(val callback: PredictorCallback) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        p1!!.message
        callback.onError()
    }
}
