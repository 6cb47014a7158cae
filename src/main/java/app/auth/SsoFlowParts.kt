package app.auth

import app.sso.SaveAuthTokenAction
import app.sso.SsoRepository
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

/** The registration flow's UI status stream, as SsoManager's handlers name it. */
val SsoManager.uiStatus: ud.b_2<String>
    get() = ssoRegister.uiStatus

/** Keeps a request's subscription until onDestroy; a missing request adds nothing. */
fun AuthViewModel.addDisposable(disposable: Disposable?) {
    if (disposable != null) disposables.c(disposable)
}

/** Stores a registration's token as a login does (prefs, database, push). */
fun AuthViewModel.saveToken(token: AuthToken) {
    authClient?.let { SaveAuthTokenAction(it).invoke(token) }
}

/** Asks the SSO API to send a code to the identifier; null without a client. */
fun SsoRepository.sendVerificationCode(
    identifier: String,
    identifierType: String,
    handler: NetworkResponseHandler
): io.reactivex.l_2<EmailVerification>? =
    authApi?.createService(handler)?.sendVerificationCode(
        hashMapOf("identifier_type" to identifierType, "identifier" to identifier)
    )

/** Registers a new account with the given fields (the register grant), keeping its token as a login does; null without a client. */
fun SsoRepository.register(
    request: Map<String, String>,
    handler: NetworkResponseHandler
): io.reactivex.l_2<AuthToken>? = requestAuthToken(HashMap(request), handler)

/** Publishes the registration's outcome like a token request's. */
class EmailLoginSuccessObserver(private val owner: AuthViewModel) : (AuthToken?) -> Unit {
    override fun invoke(result: AuthToken?) {
        owner.reportAuthTokenSuccess(result)
    }
}
