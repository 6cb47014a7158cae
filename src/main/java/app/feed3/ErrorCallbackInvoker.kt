package app.feed3

import lineup.LineupPredictionCallback as LineupPredictionHandler

/**
 * Reports any failure to the lineup callback as a bare onError.
 */
class ErrorCallbackInvoker(handler: LineupPredictionHandler) : Function1<Throwable, Unit> {
    val callback: LineupPresenter.LineupListener = handler

    override fun invoke(p1: Throwable) {
        // the message is read but not used
        p1.message
        callback.onError()
    }
}
