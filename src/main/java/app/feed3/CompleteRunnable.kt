/*
 * Refreshes the presenter's state, then calls the listener's onComplete. Both id branches run the
 * same two steps in the same order.
 */
package app.feed3

import functions.ActionCallback

class CompleteRunnable(private val presenter: LineupPresenter, private val callBack: LineupPresenter.LineupListener, private val id: Int) : ActionCallback {
    public override fun run() {
        if (id == 0) {
            presenter.updateState()
            callBack.onComplete()
        } else {
            presenter.updateState()
            callBack.onComplete()
        }
    }
}
