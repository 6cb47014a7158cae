/*
 * Bundles the token manager, the optional SSO provider and the optional preferences repository for
 * the auth request classes, plus statusFlow, a notifier over the authorization status subject that
 * those classes pass to the services they create.
 */
package app.auth

import android.content.Context
import ud.b_2 as Subject
import app.sso.SsoRepository as SsoProvider
import app.cache.MetaconfigurationRepository as ProfileView2
import app.auth.NetworkResponseHandler as AuthStatusNotifier

class AuthManager(
    context: Context,
    val repository: AuthTokenManager,
    authorizationStatusPublishSubject: Subject<String>,
    val api: SsoProvider?,
    val preferences: ProfileView2?
): SessionBase(context) {

    val statusFlow: AuthStatusNotifier = AuthStatusNotifier(authorizationStatusPublishSubject, null)
}
