package auth.status

import android.util.Patterns
import presentation.ActivityHost
import presentation.FlowControl

/**
 * Presenter of the login form (LoginActivitySsoPresenter): the form's step flow and the SSO host
 * that signs in, shows toasts and finishes the screen.
 */
class LoginPresenter(var flowControl: FlowControl?, val activityHost: ActivityHost) {
    /** The host under the names the click listeners read. */
    val host: ActivityHost
        get() = activityHost
    val repository: ActivityHost
        get() = activityHost

    val disposables: gc.b_2 = gc.b_2()

    /** The form that shows the input checks and the progress (the login page). */
    var view: LoginFormView? = null

    /** Signs in with an email and a password through the host. */
    val interactor: Interactor = Interactor()

    inner class Interactor {
        fun login(email: String, password: String) = activityHost.saveCredentials(email, password)
    }

    companion object {
        @JvmStatic
        fun isValidEmail(email: String?): Boolean =
            email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
