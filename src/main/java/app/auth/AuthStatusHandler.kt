package app.auth

import app.common.FirebaseAnalyticsHolder
import app.common.SessionCleaner

class AuthStatusHandler(
    val presenter: SsoManager
) : Function1<String?, Unit> {
    override fun invoke(status: String?) {
        androidx.collection.c.k("processAuthorizationStatus Sso authStatus:", status, "message")
        // Unlisted statuses, and null, are ignored.
        when (status) {
            "onSuccessAuthTokenRequest" -> {
                // The logged_in flag is written first, so isLoggedIn2 reports true before the
                // steps below run.
                SessionStore.save(presenter.context, "logged_in", "ok")

                // Only an existing active session is cleared.
                if (presenter.activeSession != null) {
                    SessionCleaner.clearSession(presenter.sessionKey)
                }
                val userId = presenter.userId
                if (AnalyticsConfig.config.firebaseEnabled) {
                    FirebaseAnalyticsHolder.analytics?.setUserId(userId)
                }
                // Subscribers hear of the login only after the session and the analytics user id
                // are set.
                presenter.loggedInSubject.onNext(true)

            }
            "onErrorAuthTokenRequest" -> {
                presenter.logOut()
            }
            "errorhappened" -> {
                presenter.uiStatus.onNext("showGenericError")
            }
            "needLogin" -> {
                // needLogin is published before logging out.
                presenter.uiStatus.onNext("needLogin")
                presenter.logOut()
            }
        }
    }
}
