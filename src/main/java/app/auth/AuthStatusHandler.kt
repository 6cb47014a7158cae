/*
 * Reacts to authorization status strings from the SSO flow. A successful token request marks the
 * session logged in, clears any active session, passes the user id to Firebase when enabled, and
 * emits true on loggedInSubject. Token errors and "needLogin" log out, and generic errors appear
 * as a UI status. Null and unknown statuses are ignored.
 */
package app.auth

import app.firebase.AnalyticsHolder as FirebaseAnalyticsHolder
import app.core.ActiveSession
import app.analytics.AnalyticsConfig
import storage.CartStorage as SessionStore

class AuthStatusHandler(
    val presenter: SsoManager
) : Function1<String?, Unit> {
    override fun invoke(status: String?) {
        androidx.collection.c.k("processAuthorizationStatus Sso authStatus:", status, "message")
        when (status) {
            "onSuccessAuthTokenRequest" -> {
                // This "ok" flag is the value SessionBase.isLoggedIn2 checks.
                SessionStore.save(presenter.context, "logged_in", "ok")

                if (presenter.getActiveSession() != null) {
                    ActiveSession.clear(presenter.context)
                }
                val userId = presenter.getUserId()
                if (AnalyticsConfig.config.firebaseEnabled) {
                    FirebaseAnalyticsHolder.firebaseAnalytics?.setUserId(userId)
                }
                presenter.loggedInSubject.onNext(true)

            }
            "onErrorAuthTokenRequest" -> {
                presenter.logOut()
            }
            "errorhappened" -> {
                presenter.uiStatus.onNext("showGenericError")
            }
            "needLogin" -> {
                presenter.uiStatus.onNext("needLogin")
                presenter.logOut()
            }
        }
    }
}
