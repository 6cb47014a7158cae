package auth.status

import app.session.AuthSession
import presentation.ListView

/**
 * Presenter of the registration form (RegisterActivitySsoPresenter): the form as a ListView and
 * the shared session it registers through.
 */
class DatePresenter(val listView: ListView?, val model: AuthSession) {
    val disposables: gc.b_2 = gc.b_2()

    /** The session's screen state, as the register screen shows it. */
    fun onComplete(uiStatus: String?) {
        RegisterSsoStatusHandler(this).invoke(uiStatus)
    }

    fun onException(throwable: Throwable) {
        RegisterSsoFailureHandler(this).invoke(throwable)
    }
}
