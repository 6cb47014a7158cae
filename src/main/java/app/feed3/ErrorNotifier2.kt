package app.feed3

import lineup.LineupPredictionCallback as LineupPredictionHandler

/**
 * Reports any failure to the lineup callback as onError, discarding its details.
 */
class ErrorNotifier2(handler: LineupPredictionHandler) : Function1<Throwable, Unit> {
    val callback: LineupPresenter.LineupListener = handler

    override fun invoke(p1: Throwable) {
        // the message is read but not used
        p1.message

        callback.onError()
    }
}
