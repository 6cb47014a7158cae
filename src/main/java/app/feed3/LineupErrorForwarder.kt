/*
 * Turns a failure into onError() on the lineup prediction listener, and skips it when the listener
 * is null.
 */
package app.feed3

class LineupErrorForwarder(predictionListener: LineupPredictionListener?) : Function1<Throwable, Unit> {
    val listener: PredictionManager.LineupPredictionListener? = predictionListener

    override fun invoke(p1: Throwable) {
        // The local copy lets the null check smart-cast.
        val listener = listener
        if (listener != null) {
            // the message is read but not used
            p1.message
            listener.onError()
        }
    }
}
