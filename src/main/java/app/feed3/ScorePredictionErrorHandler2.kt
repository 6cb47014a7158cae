/*
 * Reports an error through onError on the callback field, but only when that field is non-null.
 */
package app.feed3

class ScorePredictionErrorHandler2 : kotlin.Function1<Any?, Unit> {
    private val listener: MatchPredictor.PredictionCallback? = null
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        if (listener != null) {
            error!!.message
            listener.onError()
        }
    }
}
