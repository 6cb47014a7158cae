/*
 * Maps a set of host, profile and formatting interfaces onto five lateinit collaborators:
 * ssoRegister handles email registration, migration and password reset, ssoLogin handles Google,
 * Facebook and password login, ssoUser handles profile calls, and ssoToken handles tokens. Many
 * overrides only store values on ssoRegister (pendingAction, emailRequest, migrationRequest,
 * identityStore.code), and later calls read them, so callers must store a value before the call
 * that submits it. Login state is kept as strings in CartStorage, where "none_1@" marks a cleared
 * value. bindActivity and attachActivity start the social flows, onActivityResult routes their
 * results, and onDestroy stops the pending work.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsConfig
import app.sso.SsoRepository.SsoProvider
import app.core.ActiveSession
import app.firebase.AnalyticsHolder
import app.events.EventSubject
import config.AppLogger
import app.network4.ApiClient
import presentation.ActivityHost
import presentation.ProfileRepository
import presentation.ProfileView
import presentation.TimeFormatter
import app.rx.AppSchedulers
import app.sso.Credentials
import app.sso.RegistrationData
import app.state.AppGlobals
import storage.CartStorage
import app.util.PrefsHelper
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * Each override reads at least one lateinit collaborator, so all five must be assigned before any
 * interface method is called; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
open class SsoManager(private val context5: Context) : SessionBase(context5),
    ActivityHost, ProfileView, TimeFormatter, ProfileRepository {

    /**
     * Source of the token-then-request chains in fetchUserInfo and updateProfile, and of the UI
     * settings in getUiSettings.
     */
    lateinit var ssoUser: AuthManager

    lateinit var ssoLogin: LoginPresenter

    /**
     * Holds the registration state shared across calls: the verification code, the pending action
     * and the email and migration requests.
     */
    lateinit var ssoRegister: AuthViewModel

    lateinit var ssoToken: AuthTokenManager

    lateinit var ssoSession: AuthTokenProvider

    private val codeStream: EventSubject<String> = EventSubject()

    private val messageStream: EventSubject<String> = EventSubject()

    /**
     * logOut posts false here after the stored login keys have been overwritten, so a subscriber
     * that reacts by reading storage sees the cleared values.
     */
    val loggedInSubject: EventSubject<Boolean> = EventSubject()

    fun getAuthToken(): Observable<AuthToken> {
        return ssoToken.fetchAuthToken()
    }

    /**
     * The base version throws, so logOut works only on a subclass that overrides this method.
     */
    open fun getActiveSession(): ActiveSession? {
        throw NullPointerException()
    }

    /**
     * Falls back from user_id to user_uuid. For example, user_id "none_1@" with user_uuid "abc"
     * returns "abc". When both hold "none_1@", the result is "" and user_uuid is rewritten to "",
     * so later calls return "" too. Any other user_id is returned as stored.
     */
    fun getUserId(): String {
        var userId = CartStorage.getString(context, "user_id")
        val userUuid = CartStorage.getString(context, "user_uuid")

        if (userId == "none_1@") {
            if (userUuid != "none_1@") {
                userId = userUuid
            } else {
                userId = ""
                CartStorage.putString(context, "user_uuid", "")
            }
        }

        return userId
    }

    /**
     * The order matters: user_id is overwritten before getUserId runs, so the Firebase user id
     * becomes the stored uuid, or "" when none is stored.
     */
    fun logOut() {
        CartStorage.putString(context, "logged_in", "none_1@")
        CartStorage.putString(context, "username", "none_1@")
        CartStorage.putString(context, "user_id", "none_1@")
        CartStorage.putString(context, "ext_acc_ticketing", "none_1@")

        // ActiveSession is cleared only when the subclass reports an active session.
        if (getActiveSession() != null) {
            ActiveSession.clear(context5)
        }

        val userUuid = getUserId()

        if (AnalyticsConfig.config.firebaseEnabled) {
            AnalyticsHolder.firebaseAnalytics?.setUserId(userUuid)
        }

        PrefsHelper.saveString(context, "avatarSharedPreferencesConstant", "none_1@")

        Log.d("aaa", "setLoggedOut call")
        loggedInSubject.post(false)

        AppGlobals.lastToken = null

        // The account's verification code goes too, so that a next registration asks for its own.
        ssoRegister.reset()

        // The push token is also dropped, along with the last auth token on the line above.
        AppLogger.instance?.pushManager?.fcmToken = null
    }

    override fun observeName(): app.subjects.Subject<String> {
        return ssoRegister.uiStatus
    }

    /**
     * Fetches a token on the IO scheduler and then maps it to user info through UserInfoLoader.
     * Returns null when the repository returns no stream.
     */
    override fun fetchUserInfo(): io.reactivex.l_2<UserInfo>? {
        var distinctUserInfo: Observable<UserInfo>? = null
        val userInfo: Observable<UserInfo>? = ssoUser.repository.fetchAuthToken()
            ?.subscribeOn(AppSchedulers.ioScheduler)
            ?.flatMap(UserInfoLoader(ssoUser))
        if (userInfo != null) {
            // Emits only when the serialized user info actually changed
            distinctUserInfo = userInfo.distinctUntilChanged { old, new ->
                Gson().toJson(old) == Gson().toJson(new)
            }
        }
        return distinctUserInfo?.let { pc.s_2(it) }
    }

    /**
     * The stored code must be non-empty before showError, showMessage, openUrl or the
     * "email_register" branch of showLoading will send a request.
     */
    override fun setEmail(verificationCode: String) {
        ssoRegister.apply {
            identityStore.code = verificationCode
        }
    }

    /**
     * The stored value is the switch key for showLoading and is what getEmail returns.
     */
    override fun showToast(s: String) {
        ssoRegister.apply {
            pendingAction = s
        }
    }

    override fun refresh() {
        ssoRegister.apply {
            performLogin()
        }
    }

    /**
     * Returns true only when saveCredentials stored a non-null password that matches s exactly,
     * including case. After saveCredentials("u", "pw"), "pw" gives true and "PW" gives false.
     */
    override fun isEditable(s: String): Boolean {
        return ssoRegister.run {
            migrationRequest?.password != null && migrationRequest?.password.equals(s)
        }
    }

    /**
     * Converts the birth date before building emailRequest. For example, "07/03/1990" becomes
     * "1990-03-07". An empty, unparseable or null-locale input becomes "", because
     * SimpleDateFormat throws on a null locale. Parsing is lenient by default, so "32/01/1990"
     * rolls over to "1990-02-01".
     */
    override fun formatAll(
        email: String,
        phoneNumber: String,
        discriminator: String,
        nickname: String,
        birthDate: String,
        locale: Locale?
    ) {
        ssoRegister.apply {

            val registerBirthDate = if (birthDate.isNotEmpty()) {
                try {
                    val originalFormat = SimpleDateFormat("dd/MM/yyyy", locale)
                    val targetFormat = SimpleDateFormat("yyyy-MM-dd", locale)
                    // Both in UTC, so that the day is kept east of UTC too.
                    originalFormat.timeZone = TimeZone.getTimeZone("UTC")
                    targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = originalFormat.parse(birthDate)
                    targetFormat.format(date ?: "")
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }

            emailRequest = RegistrationData(
                email,
                phoneNumber,
                discriminator,
                nickname,
                registerBirthDate
            )
        }
    }

    /**
     * Sends a migration for the username stored by saveCredentials, with s as the password and the
     * stored code, passing true as the flag. The request runs on the IO scheduler and its
     * callbacks on the main thread. Without a username or a code, it posts "errorhappened"
     * instead.
     */
    override fun showError(s: String) {
        ssoRegister.apply {
            val handshakeLconServerUsername2 = migrationRequest?.username

            val registerCode = identityStore.code

            if (handshakeLconServerUsername2 != null && registerCode.isNotEmpty()) {
                addDisposable(
                    authClient?.migrateUser(
                        handshakeLconServerUsername2,
                        s,
                        registerCode,
                        true,
                        tokenRequestor
                    )
                        ?.subscribeOn(AppSchedulers.ioScheduler)
                        ?.observeOn(AppSchedulers.mainScheduler)
                        ?.subscribe(
                            RegisterAnalyticsTracker(this),
                            AuthTokenErrorSubscriber(
                                this,
                                handshakeLconServerUsername2
                            )
                        )
                )
            } else {
                authorizationStatus.post("errorhappened")
            }
        }
    }

    /**
     * Returns null when preferences or their feed are not loaded.
     */
    override fun getUiSettings(): UserUiSettings? {
        return ssoUser.preferences?.feed?.userUiSettings
    }

    override fun getEmail(): String? {
        return ssoRegister.run {
            pendingAction
        }
    }

    /**
     * Dispatches on the action stored by showToast. "email_register" verifies the email from
     * emailRequest with the stored code, sending identifier_type "email_register", identifier as
     * the email and code. The other two actions only post a dialog name on uiStatus. Any other
     * value, including null, does nothing.
     */
    override fun showLoading() {
        ssoRegister.run {
            when (pendingAction) {
                "email_register" -> {
                    val initialWearRequestData = emailRequest
                    val handshakeLconServerUsername = initialWearRequestData?.email
                    val validationMethod = "email_register"
                    val registerCode = identityStore.code
                    if (handshakeLconServerUsername != null && registerCode.isNotEmpty()) {
                        addDisposable(
                            authClient?.let { client ->
                                val params = HashMap<String, String>().apply {
                                    put("identifier_type", validationMethod)
                                    put("identifier", handshakeLconServerUsername)
                                    put("code", registerCode)
                                }
                                // When authClient or its authApi is null, no request is made.
                                client.authApi?.createService(tokenRequestor)?.verifyEmail(params)
                                    ?.subscribeOn(AppSchedulers.ioScheduler)
                                    ?.observeOn(AppSchedulers.mainScheduler)
                                    ?.subscribe(
                                        VerificationResultHandler(this),
                                        NoOpErrorHandler
                                    )
                            }
                        )
                    } else {
                        authorizationStatus.post("errorhappened")
                    }
                }

                "email_migrate" -> {
                    uiStatus.post("showSetNewOrExistingPasswordAlertDialog")
                }

                "email_reset" ->
                    uiStatus.post("showSetNewPasswordAlertDialog")
            }
        }
    }

    /**
     * Same as showError except that the flag is false and the success and error observers differ.
     */
    override fun showMessage(s: String) {
        ssoRegister.apply {
            val handshakeLconServerUsername = migrationRequest?.username
            val registerCode = identityStore.code
            if (handshakeLconServerUsername != null && registerCode.isNotEmpty()) {
                addDisposable(
                    authClient?.migrateUser(
                        handshakeLconServerUsername,
                        s,
                        registerCode,
                        false,
                        tokenRequestor
                    )
                        ?.subscribeOn(AppSchedulers.ioScheduler)
                        ?.observeOn(AppSchedulers.mainScheduler)
                        ?.subscribe(
                            AuthTokenSuccessObserver(this),
                            AuthTokenErrorObserver(this, handshakeLconServerUsername)
                        )
                )
            } else {
                authorizationStatus.post("errorhappened")
            }
        }
    }

    /**
     * Starts the Facebook login. The shared helper is created once under a lock, with a second
     * null check inside so that concurrent callers do not create two instances. Later calls reuse
     * the stored listener.
     */
    override fun attachActivity(activity: AppCompatActivity) {
        ssoLogin.apply {
            if (isGoogleLoginAvailable() && listener == null) {
                if (FacebookLoginHelper.instance == null) {
                    synchronized(GoogleSignInHelper::class.java) {
                        if (FacebookLoginHelper.instance == null) {
                            FacebookLoginHelper.instance = FacebookLoginHelper()
                        }
                    }
                }
                listener = FacebookLoginHelper.instance
            }
            listener?.let { helper ->
                helper.loginManager.logIn(activity, helper.callbackManager, helper.permissions)
                // Tokens emitted by the helper are exchanged through FacebookTokenExchange. The
                // subscription goes into disposables, which onDestroy clears.
                helper.tokenSubject
                    ?.subscribeOn(AppSchedulers.ioScheduler)
                    ?.flatMap(FacebookTokenExchange(this))
                    ?.subscribe(
                        AuthFlowSuccessCallback(this),
                        AuthFlowErrorCallback(this)
                    )?.let {
                        disposables.add(it)
                    }
            }
        }
    }

    /**
     * Same token-then-request path as fetchUserInfo, with the three strings passed to
     * RegisterRequestLambda and no duplicate filtering.
     */
    override fun updateProfile(s: String, s1: String, s2: String): io.reactivex.l_2<UpdateProfile>? {
        var updatedProfile: Observable<UpdateProfile>? = null
        updatedProfile = ssoUser.repository.fetchAuthToken()
            ?.subscribeOn(AppSchedulers.ioScheduler)
            ?.flatMap(RegisterRequestLambda(ssoUser, s, s1, s2))
        return updatedProfile?.let { pc.s_2(it) }
    }

    override fun finishHost() {
        ssoRegister.resumePendingAction()
    }

    /**
     * Formats epoch milliseconds as a UTC day, then reparses and reformats it in the default zone,
     * so the UTC day is kept. For example, 0L becomes "1970-01-01" and then "01/01/1970".
     */
    override fun formatTime(l: Long, locale: Locale?): String {
        return ssoRegister.run {
            val timestampEpoch = Date(l)
            val targetFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            targetFormat.timeZone = TimeZone.getTimeZone("UTC")
            val originalDate = targetFormat.format(timestampEpoch)
            if (originalDate.isNotEmpty()) try {
                var originalFormat = SimpleDateFormat("yyyy-MM-dd", locale)
                val date = originalFormat.parse(originalDate)

                originalFormat = SimpleDateFormat("dd/MM/yyyy", locale)
                originalFormat.format(date ?: "")
            } catch (e: Exception) {
                ""
            } else {
                ""
            }
        }
    }

    /**
     * Facebook request codes are forwarded to the helper's callback manager, and 9001 matches the
     * code bindActivity uses to start the Google intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ssoLogin.apply {
            Log.d("aaa", "onActivityResult SsoLogin " + requestCode + " " + resultCode)

            listener?.apply {
                if (FacebookSdk.isFacebookRequestCode(requestCode)) {
                    callbackManager.onActivityResult(
                        requestCode, resultCode,
                        data
                    )
                }
            }

            view?.apply {
                // 9001 is the request code used when starting the Google sign-in intent
                if (requestCode == 9001) {
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(
                            data
                        )
                    try {
                        val account = task.getResult(ApiException::class.java)
                        val token = account.idToken
                        val userEmail = account.account
                        // A missing context, token or account fails the result stream just as an
                        // ApiException does. On success, the exchange runs in a new IO scope
                        // stored in mCoroutineScope so that onDestroy can cancel it.
                        if (context != null && token != null && userEmail != null) {
                            mCoroutineScope = CoroutineScope(Dispatchers.IO)
                            mCoroutineScope.launch {
                                GoogleSignInCoroutine(this@apply, account, token).run()
                            }
                        } else {
                            resultSubject.onError(Throwable("error"))
                        }
                    } catch (e: ApiException) {
                        resultSubject.onError(Throwable("error"))
                    }
                }
            }
        }
    }

    /**
     * hasCoroutineScope is checked first so that mCoroutineScope is read only when flagged.
     * Clearing disposables stops the subscriptions added by attachActivity, bindActivity and
     * saveCredentials.
     */
    override fun onDestroy() {
        ssoRegister.onDestroy()
        ssoLogin.apply {
            view?.apply {
                if (hasCoroutineScope && mCoroutineScope.isActive) {
                    mCoroutineScope.cancel()
                }
            }
            disposables.clear()
        }
    }

    /**
     * Resets the registration state, the same step logOut performs.
     */
    override fun hideLoading() {
        ssoRegister.apply {
            reset()
        }
    }

    /**
     * Starts the Google login. The `!!` makes a missing config, callback or Google config throw a
     * NullPointerException on every call, even after the helper exists. onRefresh runs before the
     * config is read.
     */
    override fun bindActivity(activity: Activity) {
        ssoLogin.apply {
            if (isFacebookLoginAvailable()) {
                val googleConfig = config?.callback?.let {
                    it.onRefresh()
                    config.socialLogin?.googleConfig()
                }!!
                // The helper is built once with the first context and config; later calls reuse it
                // and ignore newer config.
                if (GoogleSignInHelper.instance == null) {
                    synchronized(GoogleSignInHelper::class.java) {
                        if (GoogleSignInHelper.instance == null) {
                            GoogleSignInHelper.instance =
                                GoogleSignInHelper(context, googleConfig)
                        }
                    }
                }
                view = GoogleSignInHelper.instance
            }
            view?.let { helper ->
                val client = GoogleSignIn.getClient(activity, helper.signInOptions)
                helper.client = client
                if (client != null) {
                    val signInIntent: Intent = client.signInIntent
                    activity.startActivityForResult(
                        signInIntent,
                        9001
                    )
                }
                // Results emitted after the 9001 intent returns are exchanged through
                // GoogleTokenExchange and tracked in disposables.
                helper.resultSubject
                    ?.subscribeOn(AppSchedulers.ioScheduler)
                    ?.flatMap(GoogleTokenExchange(this))
                    ?.subscribe(
                        AuthFlowTokenObserver(this),
                        AuthFlowErrorSubscriber(this)
                    )?.let {
                        disposables.add(it)
                    }
            }
        }
    }

    /**
     * Requests a token with grant_type "reset_password", sending the client id, the stored code,
     * the email from emailRequest and s as the new password. Without an email or a code, it posts
     * "errorhappened".
     */
    override fun openUrl(s: String) {
        ssoRegister.apply {
            val registerEmail = emailRequest?.email
            val registerCode = identityStore.code
            if (registerEmail != null && registerCode.isNotEmpty()) {
                addDisposable(authClient?.let { client ->
                    client.requestAuthToken(
                        HashMap<String, String>().apply {
                            put("client_id", client.getClientId())
                            put("grant_type", "reset_password")
                            put("code", registerCode)
                            put("email", registerEmail)
                            put("new_password", s)
                        },
                        tokenRequestor
                    )?.subscribeOn(AppSchedulers.ioScheduler)
                        ?.observeOn(AppSchedulers.mainScheduler)
                        ?.subscribe(
                            AuthTokenSuccessCallback(this),
                            AuthTokenErrorCallback(this, registerEmail)
                        )
                })
            } else {
                authorizationStatus.post("errorhappened")
            }
        }
    }

    /**
     * Begins a reset. A typical sequence is setName(email), then setEmail(code), then
     * openUrl(newPassword). The request keeps only the email and leaves the other fields empty.
     */
    override fun setName(s: String) {
        ssoRegister.apply {
            pendingAction = "email_reset"
            emailRequest = RegistrationData(s, "", "", "", "")
            resumePendingAction()
        }
    }

    /**
     * Returns null when ssoLogin has no config.
     */
    override fun observeLoginEvents(): io.reactivex.l_2<SsoProvider>? {
        return ssoLogin.config?.session
    }

    /**
     * A password login runs only when both strings are non-blank; otherwise it posts
     * "errorhappened". The credentials are stored for migration in either case. For example, ("",
     * "x") posts the error but still stores Credentials("", "x") for showError, showMessage and
     * isEditable.
     */
    override fun saveCredentials(s: String, s1: String) {
        ssoLogin.apply {
            if (!s.isBlank() && !s1.isBlank()) {
                config?.session?.subscribeOn(AppSchedulers.ioScheduler)
                    ?.flatMap(PasswordTokenExchange(this, s, s1))
                    ?.subscribeOn(AppSchedulers.ioScheduler)
                    ?.subscribe(
                        AuthFlowTokenSubscriber(this),
                        AuthErrorLogger(this, s)
                    )?.let {
                        disposables.add(it)
                    }
            } else {
                authStatusSubject.post("errorhappened")
            }
        }
        ssoRegister.apply {
            migrationRequest = Credentials(s, s1)
        }
    }

    override fun clearInputs() {
        // The first tick comes five seconds after subscribing, not immediately. Ticks run on the
        // main scheduler until the subscription added to ssoRegister is disposed.
        ssoRegister.apply {
            // Polls every five seconds
            addDisposable(
                Observable.interval(5000, 5000, TimeUnit.MILLISECONDS, AppSchedulers.mainScheduler)
                    .map { }
                    .subscribe(
                        VerifyResultFunction(this),
                        NoOpErrorHandler
                    )
            )
        }
    }


    /**
     * The result comes from ssoLogin alone; no stored login key is read.
     */
    override fun isLoggedIn(): Boolean {
        return ssoLogin.isGoogleLoginAvailable()
    }


    override fun isOnline(): Boolean {
        return ssoLogin.isFacebookLoginAvailable()
    }
}
