package app.auth

/** Error handler: publishes showGenericError on the UI status stream. */
class GenericErrorHandler2(private val presenter: LoginPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is dropped, so every error shows the same message.
        presenter.uiStatusSubject.b("showGenericError")
    }
}
