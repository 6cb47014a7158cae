package app.feed3

class UserIdUpdateHandler(private val presenter: LineupPresenter) : (Any?) -> Unit {
    /**
     * The chosen formation (kept in userId) was pushed; re-runs refreshCanSubmit, which reads it.
     */
    override fun invoke(p1: Any?) {
        presenter.refreshCanSubmit()
    }
}
