package app.auth

import android.content.Context
import app.subjects.Subject

class AuthManager(
    context: Context,
    val repository: AuthTokenManager,
    authorizationStatusPublishSubject: Subject<String>,
    val api: SsoProvider?,
    val preferences: ProfileView2?
): SessionBase(context) {

    /**
     * Wraps the given status subject; handed to createService for API calls.
     */
    val statusFlow: AuthStatusNotifier = AuthStatusNotifier(authorizationStatusPublishSubject, null)
}
