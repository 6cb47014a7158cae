/*
 * Ignores the throwable and emits "showGenericError" on the presenter's uiStatus.
 */
package app.auth

class GenericErrorHandler(
    val presenter: SsoManager
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        presenter.uiStatus.onNext("showGenericError")
    }
}
