/*
 * Passes a failure on to the score prediction listener's onError(), and does nothing when no
 * listener was given.
 */
package app.feed3

class OptionalErrorForwarder(listener: PredictionManager.ScorePredictionListener?) : Function1<Throwable, Unit> {
    val callback: PredictionManager.ScorePredictionListener? = listener

    override fun invoke(p1: Throwable) {
        // The local copy lets the null check smart-cast.
        val callback = callback
        if (callback != null) {
            // the message is read but not used
            p1.message
            callback.onError()
        }
    }
}
