/*
 * Reports any error to the prediction callback through onError. The throwable's message is not
 * passed on.
 */
package app.feed3

class ErrorMessageHandler(private val listener: MatchPredictor.PredictionCallback) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        error!!.message
        listener.onError()
    }
}
