/*
 * Error callback that casts its value to Throwable and reports failure to the predictor callback.
 */
package app.feed3

import app.ui.PredictorCallback

class PredictionErrorHandler2(private val listener: PredictorCallback) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        (throwable as Throwable).message
        listener.onError()
    }
}
