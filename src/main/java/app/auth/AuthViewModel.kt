/*
 * Runs the email side of sign-in (login, registration codes, password reset and account migration)
 * and reports each outcome as a string status on authorizationStatus. Callers fill emailRequest,
 * migrationRequest or pendingAction first, and performLogin and resumePendingAction read them,
 * doing nothing or publishing errorhappened when they are missing. Requests come from
 * tokenProvider.fetchToken or authClient.sendVerificationCode. Each result stream is subscribed
 * with a callback bound to this view model; callback classes such as AuthTokenSuccessObserver and
 * EmailVerificationCallback route results back into reportAuthTokenSuccess and
 * handleEmailVerification. Every subscription is added to disposables, and onDestroy clears the
 * request state before calling disposables.f().
 */
package app.auth

import android.content.Context
import app.sso.RegistrationData as EmailRequest
import app.account.IdentityStore
import app.sso.Credentials as MigrationRequest
import app.logging.ErrorLogger
import app.sso.SsoRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

class AuthViewModel(
    context: Context,
    val authorizationStatus: ud.b_2<String>,
    val uiStatus: ud.b_2<String>,
    val navigator: LoginPresenter,
    authClient: SsoRepository?,
    val tokenProvider: AuthTokenProvider?
) : SessionBase(context) {
    val authClient: SsoRepository? = authClient
    /**
     * identityStore is the IdentityStore object itself, so reset and onDestroy change state seen
     * by every other user of that object, not a per-instance copy.
     */
    val identityStore: IdentityStore = IdentityStore
    /**
     * tokenRequestor shares authorizationStatus and identityStore and is handed to every
     * sendVerificationCode call below.
     */
    val tokenRequestor: NetworkResponseHandler = NetworkResponseHandler(authorizationStatus, identityStore)
    val disposables = gc.b_2()
    var emailRequest: EmailRequest? = null
    var migrationRequest: MigrationRequest? = null
    var pendingAction: String? = null
    val timeout: Long = 10

    init {
        // Registers RegistrationStatusHandler and GenericErrorNotifier on authorizationStatus
        // during construction, before any method below can publish a status.
        authorizationStatus.p(td.a_2.b).c(
            mc.h_2<String>(
                RegistrationStatusHandler(this),
                GenericErrorNotifier(this),
                kc.a_2.c
            )
        )
    }

    /**
     * Publishes the error status and logs the failure.
     */
    fun reportAuthError(message: String, throwable: Throwable) {
        authorizationStatus.b("onErrorAuthTokenRequest")
        // Only throwable.message reaches the log, not the Throwable itself.
        ErrorLogger.logError(message, throwable.message)
    }

    /**
     * Publishes whether the token request returned a user.
     */
    fun reportAuthTokenSuccess(authToken: AuthToken?) {
        // Both a null token and a token whose getUid() is null publish onErrorAuthTokenRequest,
        // the same status reportAuthError uses.
        val state = if (authToken?.getUid() != null) {
            "onSuccessAuthTokenRequest"
        } else {
            "onErrorAuthTokenRequest"
        }
        authorizationStatus.b(state)
    }

    /**
     * Publishes the verification result.
     */
    fun handleEmailVerification(value: EmailVerification?) {
        // Only an explicit true counts: a null verification, or getSuccess() returning false or
        // null, publishes wrongVerificationCodeInserted.
        val status = if (value?.getSuccess() == true) {
            "aVerificationCodeHasBeenSent"
        } else {
            "wrongVerificationCodeInserted"
        }
        authorizationStatus.b(status)
    }

    /**
     * Adds the subscription to the disposables when present.
     */
    fun addSubscription(subscription: mc.h_2<*>?) {
        // Request methods pass null when authClient is absent or returned no stream, so nothing is
        // added then.
        if (subscription != null) {
            disposables.c(subscription)
        }
    }

    /**
     * Starts email login for the current request.
     */
    fun performLogin() {
        // Returns silently when emailRequest, tokenProvider or the fetched token is null; no
        // status is published in those cases.
        val request = emailRequest ?: return
        val username = request.email
        val password = request.password
        val firstName = request.firstName
        val lastName = request.lastName
        val birthdate = request.birthdate
        // The stored code is read once, and the same value goes to both VerificationRequiredCheck
        // and RegisterRequestBuilder even if reset() replaces it afterwards.
        val storedClientId = identityStore.code
        val tokenSource = tokenProvider?.fetchToken()
        val mapped = if (tokenSource != null) {
            pc.x_2(tokenSource.p(td.a_2.c), VerificationRequiredCheck(this, storedClientId))
        } else {
            null
        }
        if (mapped != null) {
            val scheduler = td.a_2.c
            val exchanged = mapped.p(scheduler).i(
                RegisterRequestBuilder(this, username, password, firstName, lastName, birthdate, storedClientId),
                false
            )
            if (exchanged != null) {
                val loginSubscription = mc.h_2<AuthToken>(
                    EmailLoginSuccessObserver(this),
                    SignInErrorHandler(this, username),
                    kc.a_2.c
                )
                // Login results go to EmailLoginSuccessObserver and SignInErrorHandler rather than
                // the status helpers above, and the subscription is also kept in disposables.
                exchanged.p(scheduler).l(td.a_2.b).c(loginSubscription)
                addSubscription(loginSubscription)
            }
        }
    }

    /**
     * Runs the pending email action.
     */
    fun resumePendingAction() {
        // A null pendingAction does nothing, and any string other than the three below is ignored
        // without a status.
        val action = pendingAction ?: return
        when (action) {
            "email_register" -> {
                // Same steps as requestEmailReset, but success goes through
                // EmailVerificationCallback, which also ends in handleEmailVerification.
                val email = emailRequest?.email
                var subscription: mc.h_2<EmailVerification>? = null
                if (email != null) {
                    val verification = authClient?.sendVerificationCode(email, "email_register", tokenRequestor)
                    if (verification != null) {
                        val observed = verification.p(td.a_2.c).l(td.a_2.b)
                        // A failed send publishes errorhappened.
                        subscription = mc.h_2<EmailVerification>(
                            EmailVerificationCallback(this),
                            NetworkErrorHandler(),
                            kc.a_2.c
                        )
                        observed.c(subscription)
                    }
                    addSubscription(subscription)
                } else {
                    // A missing email publishes errorhappened at once, with no network call.
                    authorizationStatus.b("errorhappened")
                }
            }
            "email_reset" -> requestEmailReset()
            "email_migrate" -> requestEmailMigration()
        }
    }

    /**
     * Sends password reset requests for the stored email.
     */
    fun requestEmailReset() {
        val email = emailRequest?.email
        var subscription: mc.h_2<EmailVerification>? = null
        if (email != null) {
            val verification = authClient?.sendVerificationCode(email, "email_reset", tokenRequestor)
            if (verification != null) {
                val observed = verification.p(td.a_2.c).l(td.a_2.b)
                val onVerification = { result: EmailVerification? -> handleEmailVerification(result) }
                // A failed reset publishes errorhappened.
                subscription = mc.h_2<EmailVerification>(onVerification, NetworkErrorHandler(), kc.a_2.c)
                observed.c(subscription)
            }
            // With a null authClient or stream, the subscription stays null and no status is
            // published at all.
            addSubscription(subscription)
        } else {
            authorizationStatus.b("errorhappened")
        }
    }

    /**
     * Kicks off email migration for the stored request.
     */
    fun requestEmailMigration() {
        // The address comes from migrationRequest.username, so migration works with emailRequest
        // unset.
        val migrateEmail = migrationRequest?.username
        var subscription: mc.h_2<EmailVerification>? = null
        if (migrateEmail != null) {
            val verification = authClient?.sendVerificationCode(migrateEmail, "email_migrate", tokenRequestor)
            if (verification != null) {
                val observed = verification.p(td.a_2.c).l(td.a_2.b)
                val onVerification = { result: EmailVerification? -> handleEmailVerification(result) }
                // A failed migration publishes errorhappened.
                subscription = mc.h_2<EmailVerification>(onVerification, NetworkErrorHandler(), kc.a_2.c)
                observed.c(subscription)
            }
            addSubscription(subscription)
        } else {
            authorizationStatus.b("errorhappened")
        }
    }

    /** Forgets the sent verification code, so its expiry check (VerifyResultFunction) stops. */
    fun reset() {
        identityStore.code = ""
        identityStore.time = null
        identityStore.sent = false
    }

    /**
     * Stops network work and clears any pending state.
     */
    fun onDestroy() {
        navigator.listener = null
        emailRequest = null
        // clientId and loggedIn are reset here, but code, time and sent are left alone; reset()
        // clears those.
        identityStore.clientId = ""
        identityStore.loggedIn = false
        pendingAction = null
        migrationRequest = null
        disposables.f()
    }

    /** A failure with no HTTP answer publishes errorhappened; tokenRequestor publishes HTTP error answers. */
    private inner class NetworkErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            if (throwable !is retrofit2.HttpException) authorizationStatus.b("errorhappened")
        }
    }
}
