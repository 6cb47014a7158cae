/*
 * Error callback for lineup prediction loads: casts the value to Throwable and calls onError on
 * the listener when one was given.
 */
package app.feed3

class LineupErrorHandler(private val listener: PredictionManager.LineupPredictionListener?) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val exception = data as Throwable?
        if (listener != null) {
            exception!!.message
            listener.onError()
        }
    }
}
