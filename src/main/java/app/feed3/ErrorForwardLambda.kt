/*
 * Error handler that sends onError and then onComplete to the listener, if one is set.
 */
package app.feed3

import kotlin.jvm.internal.Lambda

class ErrorForwardLambda() : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * Never assigned, so invoke returns at once.
     */
    val callback: LineupPresenter.LineupListener? = null

    override fun invoke(p1: Throwable?) {
        if (callback == null) {
            return
        }
        p1!!.message
        callback.onError()
        callback.onComplete()
    }
}
