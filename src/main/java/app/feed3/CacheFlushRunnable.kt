/*
 * Refreshes the lineup presenter's state, then tells the optional listener that the action
 * completed.
 */
package app.feed3

import functions.ActionCallback

class CacheFlushRunnable(
    private val presenter: LineupPresenter,
    private val listener: LineupPresenter.LineupListener?
) : ActionCallback {
    override fun run() {
        presenter.updateState()
        if (listener != null) listener.onComplete()
    }
}
