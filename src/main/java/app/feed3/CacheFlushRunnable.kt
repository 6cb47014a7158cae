package app.feed3

import io.reactivex.functions.Action

class CacheFlushRunnable(
    private val presenter: LineupPresenter,
    private val listener: LineupPresenter.LineupListener?
) : Action {
    /**
     * Refreshes the presenter state first, then notifies the optional listener.
     */
    override fun run() {
        presenter.updateState()
        if (listener != null) listener.onComplete()
    }
}
