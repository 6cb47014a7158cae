/*
 * Maps token request outcomes to UI statuses: error becomes loginFailed, success becomes loggedIn,
 * userMigrateRequired passes through unchanged, and any other string or null is ignored.
 */
package app.auth

class AuthStatusRouter(private val presenter: LoginPresenter) : (String?) -> Unit {
    override fun invoke(status: String?) {
        when (status) {
            "onErrorAuthTokenRequest" -> presenter.uiStatusSubject.b("loginFailed")
            "userMigrateRequired" -> presenter.uiStatusSubject.b("userMigrateRequired")
            "onSuccessAuthTokenRequest" -> presenter.uiStatusSubject.b("loggedIn")
        }
    }
}
