package auth.status

import app.session.AuthSession
import presentation.ListView

/**
 * Presenter of the registration form (RegisterActivitySsoPresenter): the form as a ListView and
 * the shared session it registers through.
 */
class DatePresenter(val listView: ListView?, val model: AuthSession) {
    val disposables: gc.b_2 = gc.b_2()

    /** A completed sign-in finishes the form, as the "loggedIn" status does. */
    fun onComplete(loggedIn: Boolean) {
        RegisterSsoStatusHandler(this).invoke(if (loggedIn) "loggedIn" else null)
    }

    fun onException(throwable: Throwable) {
        RegisterSsoFailureHandler(this).invoke(throwable)
    }
}
