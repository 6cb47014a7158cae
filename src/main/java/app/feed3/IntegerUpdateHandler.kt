/*
 * Ignores the emitted value and has the LineupPresenter recompute canSubmitData.
 */
package app.feed3

class IntegerUpdateHandler(private val presenter: LineupPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.refreshCanSubmit()
    }
}
